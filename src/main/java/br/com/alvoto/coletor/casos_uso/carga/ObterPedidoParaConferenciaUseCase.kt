/*
 * Fetches one order of a load from the remote API for checking, stores it locally and then flags
 * the order as in use remotely. Control runs through a connectivity check, the logged user's
 * token, the API fetch, local inserts and the in-use signal, and any failing step ends the call
 * with false. Inserts must run in order: the load-order row first, then each item, then that
 * item's lots, because each child row takes the generated id of its parent. If the in-use signal
 * fails, excluirTudo clears the whole load-order table, not just this order's row.
 */
package br.com.alvoto.coletor.casos_uso.carga

import br.com.alvoto.coletor.api.carga.CargaApi
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.db.dao.CargaPedidoDao
import br.com.alvoto.coletor.db.dao.ItemPedidoDao
import br.com.alvoto.coletor.db.dao.LotePedidoDao
import br.com.alvoto.coletor.helpers.ColetorDialogs
import br.com.alvoto.coletor.helpers.ProdutoUtils.codigoDeEmbalagem
import br.com.alvoto.coletor.modelo.Produto
import br.com.alvoto.coletor.modelo.carga.CargaPedido
import br.com.alvoto.coletor.modelo.carga.ItemPedido
import br.com.alvoto.coletor.modelo.carga.LotePedido
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterPedidoParaConferenciaUseCase @Inject constructor(
    private val cargaApi: CargaApi,
    private val cargaPedidoDao: CargaPedidoDao,
    private val itemPedidoDao: ItemPedidoDao,
    private val lotePedidoDao: LotePedidoDao,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
    private val verificaConectividadeUseCase: VerificaConectividadeUseCase,
    private val sinalizarPedidoEmUsoParaConferenciaUseCase: SinalizarPedidoEmUsoParaConferenciaUseCase
) {

    /**
     * Runs on Dispatchers.Default and returns true only when the order was fetched, stored locally
     * and flagged as in use.
     */
    suspend operator fun invoke(
        numeroPedido: Int,
        numeroCarga: Int,
    ) = withContext(Dispatchers.Default){

        if (!verificaConectividadeUseCase(
                silencioso = false,
                acao = "Conferir Carga"))
            // Offline ends the call with false; silencioso = false means the connectivity
            // message is shown.
            return@withContext false

        val usuario = obterUsuarioLogadoUseCase()
        // The !! throws a NullPointerException when there is no logged user or the token is null,
        // so that case ends the call with an exception rather than false.
        val token = usuario?.token!!

        val carga = cargaApi.buscarCargaParaConferencia(
            numeroPedido = numeroPedido,
            numeroCarga = numeroCarga,
            token = token
        )

        // A null response is reported to the user as the order being used by someone else, and
        // nothing is written locally.
        if (carga == null) {
            ColetorDialogs.exibeErro("Carga [$numeroCarga]/Pedido [$numeroPedido] em uso por outro usuário.")
            return@withContext false
        }

        // The returned id becomes idCargaPedido on every item stored below.
        val idCarga = cargaPedidoDao.incluirCargaPedido(
            CargaPedido(
                numeroCarga = numeroCarga,
                numeroPedido = numeroPedido,
            )
        )

        // For each item, codes and quantities are flattened into delimited strings: codes joined
        // by commas, quantities by pipes, both appended in the same order so the nth quantity
        // belongs to the nth code.
        carga.itens.forEach {

            var pallets         = ""
            var lotes           = ""
            var embalagens      = ""
            var palletsQuant    = ""
            var embalagensQuant = ""

            // The main reference is trimmed but extra ones are appended as they are; "A1" with
            // extras "B2" and "C3" gives "A1,B2,C3".
            var referencias = it.referenciaProduto.trim()
            it.outrasReferencias.forEach { outraReferencia ->
                referencias += "," + outraReferencia.referencia
            }

            // Códigos de barras que não são de embalagem são tratados como pallets
            it.embalagens.forEach {

                val referencia = it.codigoDeBarras.trim()

                // Blank barcodes are skipped so neither list gets empty entries that would shift
                // the code-to-quantity pairing.
                if (referencia.isNotEmpty()) {

                    // Example: packaging codes P1 with quantity 10 and P2 with quantity 5 give
                    // embalagens "P1,P2" and embalagensQuant "10|5".
                    if (referencia.codigoDeEmbalagem()) {
                        if (embalagens.isNotEmpty())
                            embalagens += ","
                        if (embalagensQuant.isNotEmpty())
                            embalagensQuant += "|"
                        embalagens += it.codigoDeBarras.trim()
                        embalagensQuant += it.quantidade.toString()
                    } else {
                        if (pallets.isNotEmpty())
                            pallets += ","
                        if (palletsQuant.isNotEmpty())
                            palletsQuant += "|"
                        pallets += it.codigoDeBarras.trim()
                        palletsQuant += it.quantidade.toString()
                    }
                }
            }

            // Apenas os 5 primeiros caracteres do lote são considerados
            it.lotes.forEach { lote ->

                if (lote.lote.trim().isNotEmpty()) {
                    // Blank lots are skipped; each kept lot is cut to its first five characters
                    // and then trimmed, so "AB12345" becomes "AB123" and " AB1" becomes "AB1".
                    if (lotes != "")
                        lotes += ","
                    lotes += lote.lote
                        .substring(0, 5.coerceAtMost(lote.lote.length))
                        .trim()
                }
            }

            val item = ItemPedido(
                idCargaPedido = idCarga,
                numeroCarga = numeroCarga,
                numeroPedido = it.numeroPedido,
                quantidade = it.quantidade.toFloat(),
                produto = Produto(
                    codigo = it.codigoProduto.trim(),
                    digitoVerificador = it.digitoVerificador.trim(),
                    descricao = it.descricaoProduto.trim(),
                    descricaoLonga = it.descricaoProdutoLonga.trim(),
                    referencias = referencias,
                    unidade = "",
                    lotes = lotes,
                    embalagens = embalagens,
                    embalagensQuantidades = embalagensQuant,
                    pallets = pallets,
                    palletsQuantidades = palletsQuant,
                    digitarQuantidadeDeItensNoCaixa = it.digitarQuantidadeItensNoCaixa,
                    bloquearDigitacaoCodigoBarrasNoCaixa = it.bloquearDigitacaoCodigoBarrasNoCaixa,
                    codigoFabricante = it.codigoFabricante.trim(),
                    quantidadeMinimaVenda = it.quantidadeMinimaVenda.toFloat()
                ),
                quantidadeConferidaERP = it.quantidadeConferida.toFloat()
            )

            // The generated item id is the parent key for the lot rows inserted next.
            val idItemPedido = itemPedidoDao.incluirItem(item)

            // Lot rows use the same blank filter and five-character cut as the lotes string above,
            // so both hold the same lot values.
            it.lotes.forEach{
                if (it.lote.trim().isNotEmpty())
                    lotePedidoDao.incluirLote(
                        LotePedido(
                            itemId = idItemPedido,
                            lote = it.lote
                                .substring(0, 5.coerceAtMost(it.lote.length))
                                .trim(),
                            loteInterno = it.loteInterno.trim(),
                            quantidade = it.quantidade,
                            quantidadeConferidaERP = it.quantidadeConferida
                        ))
            }
        }

        val pedidoEmUso = sinalizarPedidoEmUsoParaConferenciaUseCase(
            numeroPedido,
            numeroCarga
        )

        // Clearing the table here means a failed in-use signal leaves no load-order rows stored
        // locally.
        if(!pedidoEmUso){
            cargaPedidoDao.excluirTudo()
            return@withContext false
        }

        return@withContext true

    }

}
