/*
 * Sends the locally checked quantities of a load's order items to the server, one request per lot
 * or per item, then posts a finalization request after the last item. invoke first checks
 * connectivity, then fills the shared token and desdobrar fields that both request builders read,
 * so it must run before enviaItem or finalizarColeta. enviaItem and finalizarColeta build the same
 * payload and differ only in the API call they make. A failed item send stops the loop and makes
 * invoke return false.
 */
package br.com.alvoto.coletor.casos_uso.carga

import br.com.alvoto.coletor.api.carga.CargaApi
import br.com.alvoto.coletor.api.carga.dto.ItemEnvioOrcamentoDto
import br.com.alvoto.coletor.api.respostas.RespostaSimplesLegado
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.db.dao.LotePedidoDao
import br.com.alvoto.coletor.helpers.ColetorUtils.TIPO_DE_INTEGRACAO_APP_CONFERENCIA_ALVOTO
import br.com.alvoto.coletor.helpers.ColetorUtils.obterParametro
import br.com.alvoto.coletor.modelo.carga.CargaPedidoCompleto
import br.com.alvoto.coletor.modelo.carga.ItemPedido
import br.com.alvoto.coletor.modelo.carga.LotePedido

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class ProcessarConferenciaPedidoUseCase @Inject constructor(
    private val cargaApi: CargaApi,
    private val lotePedidoDao: LotePedidoDao,
    private val verificaConectividadeUseCase: VerificaConectividadeUseCase,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase
) {
    private val tarefa = "Processar conferência de Nota"
    /**
     * Reset by every invoke call; it is true only when finalizar is set and the user parameter
     * reads "S".
     */
    private var desdobrar: Boolean = false
    /**
     * Assigned by invoke; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var token: String

    private suspend fun enviaItem(
        pedido: ItemPedido,
        lotePedido: LotePedido?,
        finalizar: Boolean
    ): Boolean {
        var result: RespostaSimplesLegado
        // The barcode is the first comma-separated reference. The quantity is the lot's count if a
        // lot is given, otherwise the item's, rounded to 3 places half-up (2.34567 -> 2.346).
        // loteProduto is "" when there is no lot.
        val item = ItemEnvioOrcamentoDto(
            oidTipoIntegracao = TIPO_DE_INTEGRACAO_APP_CONFERENCIA_ALVOTO,
            codigoProduto = pedido.produto.codigo,
            referenciaProduto = pedido.produto.referencias.split(',')[0],
            numeroPedido = pedido.numeroPedido,
            numeroCarga = pedido.numeroCarga,
            quantidadeSeparadaProduto = BigDecimal.valueOf(
                (lotePedido?.quantidadeConferidaLocal?.toDouble()
                    ?: pedido.quantidadeConferidaLocal.toDouble())
            ).setScale(3, RoundingMode.HALF_UP).toFloat(),
            loteProduto = lotePedido?.loteInterno ?: "",
            desdobrarQuantidadeRestante = desdobrar,
            conferenciaFinalizada = finalizar
        )

        // The !! throws if the API returns null. houveErro reports a server error for this task,
        // which turns into a false return.
        result = cargaApi.porPedidoEProduto(item, token)!!
        return !(result.houveErro(tarefa))
    }

    private suspend fun finalizarColeta(
        pedido: ItemPedido,
        lotePedido: LotePedido?,
        finalizar: Boolean
    ): Boolean {
        var result: RespostaSimplesLegado
        // Same payload as enviaItem; only the endpoint differs.
        val item = ItemEnvioOrcamentoDto(
            oidTipoIntegracao = TIPO_DE_INTEGRACAO_APP_CONFERENCIA_ALVOTO,
            codigoProduto = pedido.produto.codigo,
            referenciaProduto = pedido.produto.referencias.split(',')[0],
            numeroPedido = pedido.numeroPedido,
            numeroCarga = pedido.numeroCarga,
            quantidadeSeparadaProduto = BigDecimal.valueOf(
                (lotePedido?.quantidadeConferidaLocal?.toDouble()
                    ?: pedido.quantidadeConferidaLocal.toDouble())
            ).setScale(3, RoundingMode.HALF_UP).toFloat(),
            loteProduto = lotePedido?.loteInterno ?: "",
            desdobrarQuantidadeRestante = desdobrar,
            conferenciaFinalizada = finalizar
        )

        result = cargaApi.finalizarConferenciaItemCargaPorPedido(item, token)!!
        return !(result.houveErro(tarefa))
    }

    public suspend operator fun invoke(
        cargaPedido: CargaPedidoCompleto,
        finalizar: Boolean = false
    ): Boolean {
        return withContext(Dispatchers.Default) {
            // Nothing is sent while offline; the caller just gets false.
            if (!(verificaConectividadeUseCase(false, tarefa))) {
                return@withContext false
            }

            val usuario = obterUsuarioLogadoUseCase()
            // Throws if no user is logged in, before any request is made.
            token = usuario?.token!!
            // For example, finalizar true with the parameter set to "S" gives true. Missing
            // parameters yield null, which is not "S", so the result is false.
            desdobrar = if (finalizar) {
                usuario.parametros?.let {
                    it.obterParametro(
                        "DESDOBRAR_PRODUTOS_NAO_CONFERIDOS"
                    )
                } == "S"
            } else {
                false
            }

            cargaPedido.items.forEachIndexed { idx, item ->
                // Envia as quantidades dos lotes do produto
                if (item.produto.lotes.isNotEmpty()) {
                    // Each comma-separated lot code is looked up together with the item id. Lots
                    // that are not found, or that have no checked quantity, are skipped.
                    for (codigoLote in item.produto.lotes.split(",")) {
                        lotePedidoDao.obterLote(codigoLote, item.id)?.let { lote ->
                            if (lote.quantidadeConferidaLocal > 0.0f && !enviaItem(
                                    item,
                                    lote,
                                    finalizar
                                )
                            ) {
                                // Leaves invoke entirely, so later items are never sent; sends
                                // that already succeeded stay on the server.
                                return@withContext false
                            }
                        }
                    }
                } else { // Se não possui lotes, apenas envia o item
                    if (item.quantidadeConferidaLocal > 0.0f && !enviaItem(item, null, finalizar)) {
                        return@withContext false
                    }
                }

                // Runs only for the last item, with no lot, so the item's own quantity is sent. An
                // empty item list makes no finalization call and still returns true.
                if (idx == cargaPedido.items.size - 1) {
                    finalizarColeta(item, null, finalizar)
                }
            }

            // Reached when every send succeeded or there was nothing to send.
            true
        }
    }
}
