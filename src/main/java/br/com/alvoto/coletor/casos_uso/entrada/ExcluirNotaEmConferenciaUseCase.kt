/*
 * Deletes every local entry note through the DAO on Dispatchers.IO, with no server call or
 * connectivity check.
 */
package br.com.alvoto.coletor.casos_uso.entrada

import br.com.alvoto.coletor.db.dao.NotaDeEntradaDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExcluirNotaEmConferenciaUseCase @Inject constructor(
    val notaDeEntradaDao: NotaDeEntradaDao,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            notaDeEntradaDao.excluirTudo()
        }
    }
}
