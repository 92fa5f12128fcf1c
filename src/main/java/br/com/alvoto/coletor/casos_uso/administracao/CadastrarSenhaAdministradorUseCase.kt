/*
 * Replaces the stored administrator password. The use case clears the DAO and then saves a new
 * Administrador, running both steps on Dispatchers.Default.
 */
package br.com.alvoto.coletor.casos_uso.administracao

import br.com.alvoto.coletor.db.dao.AdministradorDao
import br.com.alvoto.coletor.modelo.Administrador

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CadastrarSenhaAdministradorUseCase @Inject constructor(
    val administradorDao: AdministradorDao
) {
    suspend operator fun invoke(senha: String): Unit  = withContext(Dispatchers.Default) {
        // Clearing first means buscar() in the other use cases does not meet an older record.
        administradorDao.limpar()
        // The value is stored exactly as passed in. ConfirmarSenha compares it against md5 of what
        // the user types.
        administradorDao.salvar(Administrador(senha = senha))
    }
}
