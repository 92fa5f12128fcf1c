/*
 * Asks the server to release an order and load, given by their numbers, from use on the collector.
 * It returns true only when connectivity is available and the response reports no error. It checks
 * the network first, then reads the logged-in user's token, then calls CargaApi, and it changes no
 * local data.
 */
package br.com.alvoto.coletor.casos_uso.carga

import br.com.alvoto.coletor.api.carga.CargaApi
import br.com.alvoto.coletor.api.respostas.RespostaControleOrcamento
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiberarPedidoEmUsoNoColetorUseCase @Inject constructor(
    private val cargaApi: CargaApi,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
    private val verificaConectividadeUseCase: VerificaConectividadeUseCase
) {
    suspend operator fun invoke(numeroPedido: Int, numeroCarga: Int): Boolean =
        withContext(Dispatchers.Default) {

            // The same label goes to both the connectivity check and houveErro.
            val tarefa = "Conferir Nota"
            if (!verificaConectividadeUseCase(false, tarefa))
                return@withContext false

            val usuario = obterUsuarioLogadoUseCase()
            val token = usuario?.token!!

            val resposta: RespostaControleOrcamento = cargaApi
                .liberarOrcamentoEmUsoNoColetor(
                    numeroPedido = numeroPedido,
                    numeroCarga = numeroCarga,
                    token = token
                )!!

            if (resposta.houveErro(tarefa))
                return@withContext false

            return@withContext  true

        }
}
