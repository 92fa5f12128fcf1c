/*
 * Looks up one stored branch by oidFilial through the DAO on Dispatchers.Default and returns the
 * DAO's nullable result unchanged.
 */
package br.com.alvoto.coletor.casos_uso.comum

import br.com.alvoto.coletor.db.dao.FilialDao
import br.com.alvoto.coletor.modelo.Filial
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterFilialUseCase @Inject constructor(private val filialDao: FilialDao) {

    suspend operator fun invoke(oidFilial: Int): Filial? =
        withContext(Dispatchers.Default) {
            filialDao.obterFilial(oidFilial)
        }

}
