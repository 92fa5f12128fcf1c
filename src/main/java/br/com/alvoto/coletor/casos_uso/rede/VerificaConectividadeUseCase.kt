/*
 * Loads the stored REST server settings and runs the socket-level reachability check on them. It
 * can also show an error dialog when that check fails.
 */
package br.com.alvoto.coletor.casos_uso.rede

import br.com.alvoto.coletor.casos_uso.configuracoes.ObterDadosServidorRestMUUseCase
import br.com.alvoto.coletor.helpers.ColetorDialogs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerificaConectividadeUseCase @Inject constructor(
    private val obterDadosServidorRestMUUseCase: ObterDadosServidorRestMUUseCase,
    private val verificaConectividadeExUseCase: VerificaConectividadeExUseCase
) {

    suspend operator fun invoke(silencioso: Boolean = true, acao: String? = null, wifiOnly: Boolean = true)= withContext(Dispatchers.Default) {
        var result = false

        // If the settings lookup returns null, no check runs and result stays false.
        obterDadosServidorRestMUUseCase()?.let {
            result = verificaConectividadeExUseCase.invoke(servidores = it, wifiOnly = wifiOnly)
        }

        // The dialog appears only on failure with silencioso false; when acao is given, it is
        // placed above the message, separated by a blank line.
        if(!result && !silencioso){
            acao?.let {
                ColetorDialogs.exibeErro("$it\n\nSistema fora de alcance.")
            } ?: run {
                ColetorDialogs.exibeErro("Sistema fora de alcance.")
            }
        }

        return@withContext result
    }

}
