/*
 * Finishes the check of an inbound invoice in a fixed order: the local processing use case, then
 * the server's full-check confirmation, then the server's exclusivity release, and only then
 * deletion of the locally stored invoice under check. A step that fails returns false and skips
 * every later step, so the local copy is deleted only after both server calls succeed.
 */
package br.com.alvoto.coletor.casos_uso.entrada

import br.com.alvoto.coletor.api.entrada.NotaDeEntradaApi
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.modelo.entrada.NotaDeEntradaCompleta

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FinalizarConferenciaNotaDeEntradaUseCase @Inject constructor(
    private val notaDeEntradaApi: NotaDeEntradaApi,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
    private val processarConferenciaNotaDeEntradaUseCase: ProcessarConferenciaNotaDeEntradaUseCase,
    private val excluirNotaEmConferenciaUseCase: ExcluirNotaEmConferenciaUseCase
) {

    suspend operator fun invoke(nfDeEntrada: NotaDeEntradaCompleta) = withContext(Dispatchers.Default) {
        if (!processarConferenciaNotaDeEntradaUseCase(nfDeEntrada)) {
            return@withContext false
        }

        // A missing logged-in user, token or server response throws here rather than returning
        // false.
        val usuario = obterUsuarioLogadoUseCase()!!
        val token = usuario.token!!
        val codigo = nfDeEntrada.dadosNota.codigo

        val resposta = notaDeEntradaApi.confirmaConferenciaTotal(codigo, token)!!

        if (resposta.houveErro("Finalizar Conferência")) {
            return@withContext false
        }

        // Called only after the confirmation succeeded, with the same invoice code and token.
        val respostaDesbloqueio = notaDeEntradaApi.controleExclusividade(codigo, token)!!

        if (respostaDesbloqueio.houveErro("Desbloqueio de NF")) {
            return@withContext false
        }

        excluirNotaEmConferenciaUseCase()

        return@withContext true
    }
}
