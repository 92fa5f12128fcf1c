/*
 * Finishes checking an order on the Default dispatcher in three ordered steps. First it processes
 * the check locally, then it releases the order on the server with the logged-in user's token, and
 * last it deletes the local in-progress order. If either of the first two steps fails, it returns
 * false and skips the later steps, so the local order is kept.
 */
package br.com.alvoto.coletor.casos_uso.carga

import br.com.alvoto.coletor.api.carga.CargaApi
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.modelo.carga.CargaPedidoCompleto
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AtualizarConferenciaPedidoUseCase @Inject constructor(
    private val cargaApi: CargaApi,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
    private val processarConferenciaPedidoUseCase: ProcessarConferenciaPedidoUseCase,
    private val excluiPedidoEmConferenciaUseCase: ExcluiPedidoEmConferenciaUseCase
) {
    suspend operator fun invoke(cargaPedido: CargaPedidoCompleto): Boolean =
        withContext(Dispatchers.Default) {
            processarConferenciaPedidoUseCase(cargaPedido).let { sucesso ->
                if (!sucesso) return@withContext false
            }

            val usuario = obterUsuarioLogadoUseCase()
            // A missing user or token throws here instead of returning false.
            val token = usuario?.token!!

            val resposta = cargaApi.liberarOrcamentoEmUsoNoColetor(
                numeroPedido = cargaPedido.dadosPedido.numeroPedido,
                numeroCarga = cargaPedido.dadosPedido.numeroCarga,
                token = token
            )!!

            if (resposta.houveErro("Atualizar Conferência")) return@withContext false

            excluiPedidoEmConferenciaUseCase()

            true
        }

}
