/*
 * Cancels an order's check on the Default dispatcher. It confirms connectivity, asks the server to
 * release the order with the logged-in user's token, and then deletes every local order row. A
 * failed connectivity check or a server error returns false before anything local is deleted.
 */
package br.com.alvoto.coletor.casos_uso.carga

import br.com.alvoto.coletor.api.carga.CargaApi
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.db.dao.CargaPedidoDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelarConferenciaPedidoUseCase @Inject constructor(
    val cargaPedidoDao: CargaPedidoDao,
    val verificaConectividadeUseCase: VerificaConectividadeUseCase,
    val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
    val cargaApi: CargaApi
) {

    suspend operator fun invoke(numeroPedido: Int, numeroCarga: Int): Boolean =
        withContext(Dispatchers.Default) {
            val tarefa = "Cancelar Conferência"

            if (!verificaConectividadeUseCase(false, tarefa)) return@withContext false

            val usuario = obterUsuarioLogadoUseCase()
            val token = usuario?.token!!

            val resposta =
                cargaApi.liberarOrcamentoEmUsoNoColetor(
                    numeroPedido = numeroPedido,
                    numeroCarga = numeroCarga,
                    token = token
                )!!

            if (resposta.houveErro(tarefa)) return@withContext false

            cargaPedidoDao.excluirTudo()

            // Counting the orders still in conference after the delete confirms that it took
            // effect, so success means zero remain.
            return@withContext cargaPedidoDao.cargaPedidoEmConferencia() == 0
        }

}
