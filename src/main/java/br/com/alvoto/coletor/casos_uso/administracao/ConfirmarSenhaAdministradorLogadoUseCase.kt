/*
 * Checks a typed administrator password against the stored one on Dispatchers.Default. It returns
 * true only when both values are non-empty and the stored value equals ColetorUtils.md5 of the
 * input.
 */
package br.com.alvoto.coletor.casos_uso.administracao

import br.com.alvoto.coletor.db.dao.AdministradorDao
import br.com.alvoto.coletor.helpers.ColetorUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfirmarSenhaAdministradorLogadoUseCase @Inject constructor(
    val administradorDao: AdministradorDao
) {
    suspend operator fun invoke(senhaAdministrador: String) = withContext(Dispatchers.Default){
        // If there is no record or the senha is null, the result is an empty string.
        val senhaAtual = administradorDao.buscar()?.senha ?: ""
        // For example, when nothing has been saved, senhaAtual is empty and the result is false
        // for any input.
        senhaAtual != "" && senhaAdministrador != "" && senhaAtual == ColetorUtils.md5(senhaAdministrador)
    }
}
