/*
 * Builds the rows for the load listing. It fetches loads from the API with the logged-in user's
 * token and loads the branch list. It then walks every item of every load and keeps items whose
 * pickup branch matches the user's branch, or all items when the user has all branches. It emits
 * one CargaListagem per distinct load.order pair. invoke stores the branch list in filiais and
 * filial reads it, so invoke must run before filial is called.
 */
package br.com.alvoto.coletor.casos_uso.carga

import br.com.alvoto.coletor.api.carga.CargaApi
import br.com.alvoto.coletor.api.carga.dto.CargaDto
import br.com.alvoto.coletor.casos_uso.comum.ObterFiliaisUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.modelo.Filial
import br.com.alvoto.coletor.modelo.carga.CargaListagem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterListaDeCargasUseCase @Inject constructor(
    private val cargaApi: CargaApi,
    private val obterFiliaisUseCase: ObterFiliaisUseCase,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
) {
    /**
     * Assigned on each invoke call; reading it through filial before the first invoke throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filiais: List<Filial>

    // Verdadeiro se algum item do pedido na carga já tem quantidade conferida
    private fun CargaDto.parcialmenteConferido(numeroPedido: Int) : Boolean {
        var resposta = false
        val i = this.itens.iterator()
        while (i.hasNext()) {
            resposta = i.next().run {
                this.numeroPedido == numeroPedido && this.quantidadeConferida.toFloat() > 0f
            }
            // The loop stops at the first matching item, so the result turns true once any item of
            // that order has a positive checked quantity. It stays false when the load has no
            // items.
            if (resposta) break
        }
        return resposta
    }

    fun filial(oidFilial: Int) : Filial? {
        return filiais.firstOrNull { it.codigo == oidFilial }
    }

    suspend operator fun invoke(): List<CargaListagem> = withContext(Dispatchers.IO) {
        val usuario = obterUsuarioLogadoUseCase()
        // Throws NullPointerException when no user is logged in or the user has no token.
        val token = usuario?.token!!

        val listaCargas = cargaApi.buscarAgruparProdutoIgual(token)

            filiais = obterFiliaisUseCase()!!

        return@withContext mutableListOf<CargaListagem>().apply {
            // A null API result produces an empty list.
            listaCargas?.forEach { carga ->
                carga.itens.forEach {
                    if (ColetorUtils.filialUsuario == ColetorUtils.TODAS_AS_FILIAIS ||
                        it.filialRetirada.oid == ColetorUtils.filialUsuario
                    ) {
                        val filial = filial(it.filialRetirada.oid)
                        val cargaPedido = "${it.numeroCarga}.${it.numeroPedido}"
                        // Only the first item of each pair creates a row; for example, every item
                        // of load 12, order 345 maps to the key 12.345.
                        if (this.firstOrNull { it.cargaPedido == cargaPedido } == null) {
                            this.add(
                                CargaListagem(
                                    numeroCarga = it.numeroCarga.toString(),
                                    numeroPedido = it.numeroPedido.toString(),
                                    cnpjCpfCliente = it.pedido.cpfCnpj,
                                    nomeCliente = it.pedido.nome,
                                    codigoFilial = filial?.filial ?: "",
                                    nomeFilial = filial?.nome ?: "",
                                    parcialmenteConferida = carga.parcialmenteConferido(it.numeroPedido),
                                    cargaPedido = "${it.numeroCarga}.${it.numeroPedido}"
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
