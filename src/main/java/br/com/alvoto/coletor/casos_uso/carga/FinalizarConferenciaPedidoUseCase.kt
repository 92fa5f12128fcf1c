/*
 * Finishes checking an order in three steps: it processes the checked order, asks the server to
 * release the order in use on the collector, then runs ExcluiPedidoEmConferenciaUseCase. Each step
 * runs only when the one before it succeeds. A false result at any step stops the chain and skips
 * the local deletion.
 */
package br.com.alvoto.coletor.casos_uso.carga

import br.com.alvoto.coletor.api.carga.CargaApi
import br.com.alvoto.coletor.api.respostas.RespostaControleOrcamento
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.modelo.carga.CargaPedidoCompleto
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FinalizarConferenciaPedidoUseCase @Inject constructor(
    private val cargaApi: CargaApi,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
    private val processarConferenciaPedidoUseCase: ProcessarConferenciaPedidoUseCase,
    private val excluiPedidoEmConferenciaUseCase: ExcluiPedidoEmConferenciaUseCase,
) {
    suspend operator fun invoke(cargaPedido: CargaPedidoCompleto): Boolean =
        withContext(Dispatchers.Default) {
            if (!processarConferenciaPedidoUseCase(cargaPedido, true))
                return@withContext false
            val usuario = obterUsuarioLogadoUseCase()
            // A missing user or null token throws NullPointerException here instead of returning
            // false.
            val token = usuario?.token!!

            val resposta: RespostaControleOrcamento = cargaApi
                .liberarOrcamentoEmUsoNoColetor(
                    numeroPedido = cargaPedido.dadosPedido.numeroPedido,
                    numeroCarga = cargaPedido.dadosPedido.numeroCarga,
                    token = token
                )!!

            if (resposta.houveErro("Finalização de conferência"))
                return@withContext false

            // Deletion runs only after the server reports no error, so a failed release keeps the
            // local records.
            excluiPedidoEmConferenciaUseCase()
            return@withContext true
        }

}
