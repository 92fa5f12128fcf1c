/*
 * Logs the user out locally and ends the server-side session, but only after the connectivity
 * check passes with its default silent, Wi-Fi-only settings.
 */
package br.com.alvoto.coletor.casos_uso.seguranca

import br.com.alvoto.coletor.api.seguranca.SegurancaApi
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeUseCase
import br.com.alvoto.coletor.db.dao.UsuarioDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutUsuarioUseCase @Inject constructor(
    private val usuarioDao: UsuarioDao,
    private val segurancaApi: SegurancaApi,
    private val verificaConectividadeUseCase: VerificaConectividadeUseCase
) {

    suspend operator fun invoke(forcar: Boolean = false) = withContext(Dispatchers.Default) {
        if (!verificaConectividadeUseCase()){
            // When offline, the local logout happens only if forcar is true; the result is false
            // either way.
            if(forcar){
                usuarioDao.logOff()
            }
            return@withContext false
        }

        usuarioDao.buscarUsuario()?.token?.let {
            // The local logOff runs before the API call, so if removerSessaoAplicativo throws, the
            // user is already logged off locally.
            usuarioDao.logOff()
            segurancaApi.removerSessaoAplicativo(it)
            return@withContext true
        }

        // No stored user or a null token means nothing is cleared.
        return@withContext false
    }

}
