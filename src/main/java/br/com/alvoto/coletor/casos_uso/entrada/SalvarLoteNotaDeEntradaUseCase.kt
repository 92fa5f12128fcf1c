/*
 * Writes an edited entry-note lot back through the lot DAO on Dispatchers.Default, so callers
 * suspend rather than block.
 */
package br.com.alvoto.coletor.casos_uso.entrada

import br.com.alvoto.coletor.db.dao.LoteNotaDeEntradaDao
import br.com.alvoto.coletor.modelo.entrada.LoteNotaDeEntrada
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SalvarLoteNotaDeEntradaUseCase @Inject constructor(
    private val loteNotaDeEntradaDao: LoteNotaDeEntradaDao,
) {

    suspend operator fun invoke(loteNotaDeEntrada: LoteNotaDeEntrada): Unit =
        withContext(Dispatchers.Default) {
            // The DAO's own update result, if any, is discarded because the function returns Unit.
            loteNotaDeEntradaDao.atualizaLote(loteNotaDeEntrada)
        }
}
