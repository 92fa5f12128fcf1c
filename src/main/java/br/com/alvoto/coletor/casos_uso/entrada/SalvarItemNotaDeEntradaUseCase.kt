/*
 * Writes an edited entry-note item back through the item DAO on Dispatchers.Default, so callers
 * suspend rather than block.
 */
package br.com.alvoto.coletor.casos_uso.entrada

import br.com.alvoto.coletor.db.dao.ItemNotaDeEntradaDao
import br.com.alvoto.coletor.modelo.entrada.ItemNotaDeEntrada
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SalvarItemNotaDeEntradaUseCase @Inject constructor(
    private val itemNotaDeEntradaDao: ItemNotaDeEntradaDao,
) {

    suspend operator fun invoke(itemNotaDeEntrada: ItemNotaDeEntrada): Unit =
        withContext(Dispatchers.Default) {
            // The DAO's own update result, if any, is discarded because the function returns Unit.
            itemNotaDeEntradaDao.atualizarItem(itemNotaDeEntrada)
        }
}
