/*
 * Asks the server to mark one order of a load as in use for checking. It returns true only when
 * the device has connectivity and the server's response reports no error for this task.
 */
package br.com.alvoto.coletor.casos_uso.carga

import br.com.alvoto.coletor.api.carga.CargaApi
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SinalizarPedidoEmUsoParaConferenciaUseCase @Inject constructor(
    private val cargaApi: CargaApi,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
    private val verificaConectividadeUseCase: VerificaConectividadeUseCase
) {

    suspend operator fun invoke(numeroPedido: Int, numeroCarga: Int): Boolean =
        withContext(Dispatchers.Default) {

            val tarefa = "Conferir Nota"

            // Returns false without calling the API when there is no connectivity. tarefa
            // labels this operation.
            if (!verificaConectividadeUseCase(false, tarefa)) return@withContext false

            // Throws a NullPointerException when no user is logged in or the user has no token,
            // because the !! is applied after the safe call.
            val token = obterUsuarioLogadoUseCase()?.token!!

            val respostaStatus =
                cargaApi.sinalizarEmUsoParaConferenciaNoColetor(numeroPedido, numeroCarga, token)
            // A null response also throws; otherwise the result is the negation of houveErro.
            return@withContext !(respostaStatus!!.houveErro(tarefa))
        }
}
