/*
 * Saves an edited entry-note batch through the DAO, running the update on Dispatchers.Default
 * instead of the caller's dispatcher.
 */
package br.com.alvoto.coletor.casos_uso.entrada

import br.com.alvoto.coletor.db.dao.LoteNotaDeEntradaDao
import br.com.alvoto.coletor.modelo.entrada.LoteNotaDeEntrada
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AtualizarLoteNotaDeEntradaUseCase @Inject constructor(
    val loteNotaDeEntradaDao: LoteNotaDeEntradaDao,
) {
    suspend operator fun invoke(lote: LoteNotaDeEntrada) {
        withContext(Dispatchers.Default) {
            // Nothing is returned, and the call suspends until the update completes.
            loteNotaDeEntradaDao.atualizaLote(lote)
        }
    }
}
