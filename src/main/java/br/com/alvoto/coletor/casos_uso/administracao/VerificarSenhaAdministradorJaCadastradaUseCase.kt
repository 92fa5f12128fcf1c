/*
 * Reports whether an administrator record exists, running on Dispatchers.Default.
 */
package br.com.alvoto.coletor.casos_uso.administracao

import br.com.alvoto.coletor.db.dao.AdministradorDao

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerificarSenhaAdministradorJaCadastradaUseCase @Inject constructor(
    private val administradorDao: AdministradorDao
) {
    suspend operator fun invoke() = withContext(Dispatchers.Default) {
        // Only a record's presence counts, so a saved empty senha still yields true here, while
        // ConfirmarSenha rejects it.
        administradorDao.buscar() != null
    }
}
