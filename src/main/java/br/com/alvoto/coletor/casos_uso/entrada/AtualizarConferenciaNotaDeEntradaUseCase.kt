/*
 * Finishes a partial incoming-invoice check in a fixed order: local processing, then the server
 * release, then local cleanup. Each step runs only if the one before it succeeded.
 */
package br.com.alvoto.coletor.casos_uso.entrada

import br.com.alvoto.coletor.api.entrada.NotaDeEntradaApi
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.modelo.entrada.NotaDeEntradaCompleta

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AtualizarConferenciaNotaDeEntradaUseCase @Inject constructor(
    private val notaDeEntradaApi: NotaDeEntradaApi,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
    private val processarConferenciaNotaDeEntradaUseCase: ProcessarConferenciaNotaDeEntradaUseCase,
    private val excluirNotaEmConferenciaUseCase: ExcluirNotaEmConferenciaUseCase
) {

    /**
     * Partial save: sends the counts, then releases the note on the server, then deletes the local
     * note. Stops at the first failure and returns false.
     */
    suspend operator fun invoke(nfDeEntrada: NotaDeEntradaCompleta) = withContext(Dispatchers.Default) {
        if (!processarConferenciaNotaDeEntradaUseCase(nfDeEntrada)) {
            return@withContext false
        }

        // A missing logged-in user or token throws here instead of returning false.
        val token = obterUsuarioLogadoUseCase()?.token!!

        // The release is keyed by the note's code; a null response also throws.
        val resposta = notaDeEntradaApi.controleExclusividade(nfDeEntrada.dadosNota.codigo, token)!!

        if (resposta.houveErro("Desbloqueio de NF")) {
            return@withContext false
        }

        // This runs only after the server release succeeds, so a failed release leaves the local
        // note in place.
        excluirNotaEmConferenciaUseCase()

        return@withContext true
    }
}
