/*
 * Reads all stored branches from the DAO and returns them in ascending order of their filial
 * field; a null from the DAO stays null.
 */
package br.com.alvoto.coletor.casos_uso.comum

import br.com.alvoto.coletor.db.dao.FilialDao
import br.com.alvoto.coletor.modelo.Filial
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterFiliaisUseCase @Inject constructor(private val filialDao: FilialDao) {

    suspend operator fun invoke(): List<Filial>? =
        withContext(Dispatchers.Default) {
            filialDao.obterFiliais()?.sortedBy { it.filial }
        }
}
