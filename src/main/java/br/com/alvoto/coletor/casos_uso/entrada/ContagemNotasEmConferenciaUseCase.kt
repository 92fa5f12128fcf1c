/*
 * Counts the entry notes currently in conference through the DAO, on Dispatchers.Default. A result
 * of zero means none remain.
 */
package br.com.alvoto.coletor.casos_uso.entrada

import br.com.alvoto.coletor.db.dao.NotaDeEntradaDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContagemNotasEmConferenciaUseCase @Inject constructor(
    private val notaDeEntradaDao: NotaDeEntradaDao,
) {
    suspend operator fun invoke(): Int {
        return withContext(Dispatchers.Default) {
            notaDeEntradaDao.notasEmConferencia()
        }
    }
}
