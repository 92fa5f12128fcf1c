/*
 * Reads the logged-in user from the local database through UsuarioDao on the Default dispatcher,
 * returning whatever the DAO yields, possibly null.
 */
package br.com.alvoto.coletor.casos_uso.usuario

import br.com.alvoto.coletor.db.dao.UsuarioDao
import br.com.alvoto.coletor.modelo.Usuario

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterUsuarioLogadoUseCase @Inject constructor(
    private val usuarioDao: UsuarioDao
) {
    suspend operator fun invoke(): Usuario? = withContext(Dispatchers.Default) {
        return@withContext usuarioDao.buscarUsuario()
    }
}
