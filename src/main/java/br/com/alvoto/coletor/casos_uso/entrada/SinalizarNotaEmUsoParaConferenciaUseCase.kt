/*
 * Asks the entry-note API to mark the note with the given order number as in use for checking on
 * the collector. The result is true only when the connectivity check passes, the call is made with
 * the logged-in user's token, and the response reports no error; otherwise it is false.
 */
package br.com.alvoto.coletor.casos_uso.entrada

import br.com.alvoto.coletor.api.entrada.NotaDeEntradaApi
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SinalizarNotaEmUsoParaConferenciaUseCase
    @Inject
    constructor(
        private val notaDeEntradaApi: NotaDeEntradaApi,
        private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
        private val verificaConectividadeUseCase: VerificaConectividadeUseCase,
    ) {
        suspend operator fun invoke(numeroOrdem: Int) =
            withContext(Dispatchers.Default) {
                val tarefa = "Conferir Nota"

                // If the connectivity check fails, false is returned and no API call is made.
                if (!verificaConectividadeUseCase(false, tarefa)) return@withContext false

                // With no logged-in user or a null token, !! throws NullPointerException instead
                // of returning false.
                val token = obterUsuarioLogadoUseCase()?.token!!
                // A null response also throws rather than yielding false.
                val resposta = notaDeEntradaApi.sinalizarEmUsoParaConferenciaNoColetor(numeroOrdem, token)!!
                if (resposta.houveErro(tarefa)) return@withContext false

                return@withContext true
            }
    }
