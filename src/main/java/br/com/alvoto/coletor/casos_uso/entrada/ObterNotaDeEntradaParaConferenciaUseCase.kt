/*
 * Loads an inbound note for checking, using its order number, and copies it into the local
 * database. A connectivity check comes first. The note is then fetched from the API with the
 * logged-in user's token and stored. Each item is stored with its product data, where references,
 * packaging codes, pallet prefixes and lots are flattened into delimited strings. Each item's lots
 * are stored against the id returned for that item. Last, the note is flagged as in use, and if
 * that fails the local note data is wiped.
 */
package br.com.alvoto.coletor.casos_uso.entrada

import br.com.alvoto.coletor.api.entrada.NotaDeEntradaApi
import br.com.alvoto.coletor.casos_uso.comum.ObterFilialUseCase
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.db.dao.ItemNotaDeEntradaDao
import br.com.alvoto.coletor.db.dao.LoteNotaDeEntradaDao
import br.com.alvoto.coletor.db.dao.NotaDeEntradaDao
import br.com.alvoto.coletor.helpers.ColetorDialogs
import br.com.alvoto.coletor.helpers.ProdutoUtils.codigoDeEmbalagem
import br.com.alvoto.coletor.modelo.Produto
import br.com.alvoto.coletor.modelo.entrada.ItemNotaDeEntrada
import br.com.alvoto.coletor.modelo.entrada.LoteNotaDeEntrada
import br.com.alvoto.coletor.modelo.entrada.NotaDeEntrada

import javax.inject.Inject

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterNotaDeEntradaParaConferenciaUseCase @Inject constructor(
    private val notaDeEntradaApi: NotaDeEntradaApi,
    private val notaDeEntradaDao: NotaDeEntradaDao,
    private val obterFilialUseCase: ObterFilialUseCase,
    private val itemNotaDeEntradaDao: ItemNotaDeEntradaDao,
    private val loteNotaDeEntradaDao: LoteNotaDeEntradaDao,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
    private val verificaConectividadeUseCase: VerificaConectividadeUseCase,
    private val sinalizarNotaEmUsoParaConferenciaUseCase: SinalizarNotaEmUsoParaConferenciaUseCase,
) {

    /**
     * Returns false, without an exception, in three cases: the connectivity check fails, the API
     * returns no note, or the in-use flag fails. True means the note, its items and its lots were
     * all inserted locally. All the work runs on Dispatchers.Default.
     */
    suspend operator fun invoke(numeroOrdem: Int): Boolean {
        return withContext(Dispatchers.Default) {
            // When the check fails, the method stops before any API call or database write.
            if (!verificaConectividadeUseCase(false, "Conferir Nota")) {
                return@withContext false
            }
            // The `!!` requires a logged-in user whose token is not null; otherwise a
            // NullPointerException is thrown here, before anything is stored.
            val nota = notaDeEntradaApi.buscarNotaDeEntradaParaConferencia(
                numeroOrdem, obterUsuarioLogadoUseCase()?.token!!
            )
            // A null note is taken to mean another user already holds it, so an error dialog is
            // shown and nothing is stored.
            if (nota == null) {
                ColetorDialogs.exibeErro("Nota fiscal em uso por outro usuário.")
                return@withContext false
            }
            // The branch may not be found, in which case its code and name are stored as empty
            // strings.
            val filial = obterFilialUseCase(nota.oidFilial)
            notaDeEntradaDao.incluirNotaDeEntrada(
                NotaDeEntrada(
                    nota.codigo,
                    nota.oidFilial,
                    filial?.filial ?: "",
                    filial?.nome ?: "",
                    nota.numero.trim(),
                    nota.serie.trim(),
                    nota.dataChegada,
                    nota.cnpjCpfFornecedor.trim(),
                    nota.razaoSocialFornecedor,
                )
            )
            nota.itens.forEach { item ->
                var referencias = item.produto.referencia.trim()
                item.produto.outrasReferencias.forEach {
                    referencias += "," + it.referencia
                }
                var embalagens = ""
                var embalagensQuantidades = ""
                var pallets = ""
                var palletsQuantidades = ""
                // Packaging barcodes that are blank after trimming are skipped. Codes that
                // codigoDeEmbalagem accepts go to the packaging lists; all others go to the pallet
                // lists. Codes are joined with "," and quantities with "|", in the same order, so
                // the nth quantity belongs to the nth code.
                item.produto.embalagens.forEach {
                    if (it.codigoDeBarras.trim().isNotEmpty()) {
                        if (it.codigoDeBarras.trim().codigoDeEmbalagem()) {
                            if (embalagens.isNotEmpty()) {
                                embalagens += ","
                            }
                            if (embalagensQuantidades.isNotEmpty()) {
                                embalagensQuantidades += "|"
                            }
                            embalagens += it.codigoDeBarras.trim()
                            embalagensQuantidades += it.quantidade
                        } else {
                            if (pallets.isNotEmpty()) {
                                pallets += ","
                            }
                            if (palletsQuantidades.isNotEmpty()) {
                                palletsQuantidades += "|"
                            }
                            // Only the first two characters of a pallet barcode are kept, so
                            // "7891234" is stored as "78", and a one-character code stays as it
                            // is.
                            pallets += it.codigoDeBarras.trim()
                                .substring(0, min(2, it.codigoDeBarras.trim().length))
                            palletsQuantidades += it.quantidade
                        }
                    }
                }
                // Lots that are blank after trimming are left out, so the list holds only
                // non-blank lot codes.
                var lotes = ""
                item.lotes.forEach { lote ->
                    if (lote.lote.trim().isNotEmpty()) {
                        if (lotes.isNotEmpty()) {
                            lotes += ","
                        }
                        // The lot is cut to five characters before trimming, so " AB12345" becomes
                        // "AB12". The lot insert below must apply the same rule so this list matches the
                        // stored lots.
                        lotes += lote.lote.substring(0, min(5, lote.lote.length)).trim()
                    }
                }
                // The lots inserted below are linked to this item through the value that
                // incluirItem returns, not through the 0L passed here.
                val itemId = itemNotaDeEntradaDao.incluirItem(
                    ItemNotaDeEntrada(
                        0L,
                        nota.codigo,
                        item.unidadeMedida.trim(),
                        Produto(
                            item.produto.codigo.trim(),
                            item.produto.digitoVerificador.trim(),
                            item.produto.descricao.trim(),
                            item.produto.descricaoLonga.trim(),
                            referencias,
                            item.produto.unidadeMedida1.trim(),
                            item.produto.digitarQuantidadeItensNoCaixa,
                            item.produto.bloquearDigitacaoCodigoBarrasNoCaixa,
                            item.produto.quantidadeMinimaVenda.toFloat(),
                            item.produto.codigoFabricante.trim(),
                            embalagens,
                            embalagensQuantidades,
                            lotes,
                            pallets,
                            palletsQuantidades,
                        ),
                        item.quantidade.toFloat(),
                        item.quantidadeConferida.toFloat(),
                    )
                )
                // Applies the same blank check and five-character cut as the lot list above, so
                // each stored lot matches an entry in that list.
                item.lotes.forEach { lote ->
                    if (lote.lote.trim().isNotEmpty()) {
                        loteNotaDeEntradaDao.incluirLote(
                            LoteNotaDeEntrada(
                                0L,
                                itemId,
                                lote.lote.substring(0, min(5, lote.lote.length)).trim(),
                                lote.loteInterno.trim(),
                                lote.quantidade,
                                lote.quantidadeConferida,
                            )
                        )
                    }
                }
            }
            // The flag is set only after every local insert has finished, so a failure here
            // happens with the note's data already in the database.
            val notaEmUso = sinalizarNotaEmUsoParaConferenciaUseCase(numeroOrdem)
            // Discards the locally stored data when the note could not be flagged as in use
            if (!notaEmUso) {
                notaDeEntradaDao.excluirTudo()
                return@withContext false
            }
            return@withContext true
        }
    }
}
