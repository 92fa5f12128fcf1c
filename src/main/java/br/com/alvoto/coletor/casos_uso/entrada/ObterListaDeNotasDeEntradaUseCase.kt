/*
 * Builds the inbound-invoice list shown to the user from the server's invoices and the branch
 * list. Each call loads both, drops invoices from other branches when the user is restricted to
 * one, and maps the rest to NotaDeEntrada. The mapping fills in the branch code and name, trims
 * number, series and supplier document, and flags partial checking.
 */
package br.com.alvoto.coletor.casos_uso.entrada

import br.com.alvoto.coletor.api.entrada.NotaDeEntradaApi
import br.com.alvoto.coletor.casos_uso.comum.ObterFiliaisUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.modelo.Filial
import br.com.alvoto.coletor.modelo.entrada.NotaDeEntrada

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterListaDeNotasDeEntradaUseCase @Inject constructor(
    private val notaDeEntradaApi: NotaDeEntradaApi,
    private val obterFiliaisUseCase: ObterFiliaisUseCase,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
) {

    /**
     * Replaced on every invoke, so filial reads the branches from the latest call; reading it
     * before any invoke throws, since the property is lateinit.
     */
    private lateinit var filiais: List<Filial>

    /**
     * Linear search on codigo; returns null when no branch matches.
     */
    fun filial(oidFilial: Int): Filial? {
        return filiais.find { it.codigo == oidFilial }
    }

    suspend operator fun invoke(): List<NotaDeEntrada> = withContext(Dispatchers.Default) {
        val usuario = obterUsuarioLogadoUseCase()
        // A null response yields an empty list through the safe call below.
        val response = notaDeEntradaApi.buscarAgruparProdutoIgual(usuario?.token!!)

        filiais = obterFiliaisUseCase()!!

        return@withContext ArrayList<NotaDeEntrada>().apply {
            response?.forEach { nota ->
                // Ignora notas de outras filiais quando o usuário está restrito a uma filial
                if (ColetorUtils.filialUsuario != ColetorUtils.TODAS_AS_FILIAIS && nota.oidFilial != ColetorUtils.filialUsuario) {
                    return@forEach
                }
                // When no branch matches, codigoFilial and nomeFilial become empty strings.
                val filial = filial(nota.oidFilial)
                // Items with checked quantities null, 0 and 2.5 give true; all null or zero give
                // false.
                val emConferencia = nota.itens.any { (it.quantidadeConferida ?: 0F).toFloat() > 0F }

                add(
                    NotaDeEntrada(
                        codigo = nota.codigo,
                        oidFilial = nota.oidFilial,
                        codigoFilial = filial?.filial ?: "",
                        nomeFilial = filial?.nome ?: "",
                        numero = nota.numero.trim(),
                        serie = nota.serie.trim(),
                        dataChegada = nota.dataChegada,
                        cnpjCpfFornecedor = nota.cnpjCpfFornecedor.trim(),
                        razaoSocialFornecedor = nota.razaoSocialFornecedor,
                        parcialmenteConferida = emConferencia
                    )
                )
            }
        }
    }
}
