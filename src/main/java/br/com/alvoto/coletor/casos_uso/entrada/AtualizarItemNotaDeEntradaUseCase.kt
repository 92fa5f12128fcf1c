/*
 * Saves one edited incoming-invoice item through ItemNotaDeEntradaDao.atualizarItem on
 * Dispatchers.Default, so a main-thread caller only suspends; nothing is returned.
 */
package br.com.alvoto.coletor.casos_uso.entrada

import br.com.alvoto.coletor.db.dao.ItemNotaDeEntradaDao
import br.com.alvoto.coletor.modelo.entrada.ItemNotaDeEntrada
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AtualizarItemNotaDeEntradaUseCase @Inject constructor(
    val itemNotaDeEntradaDao: ItemNotaDeEntradaDao,
) {
    suspend operator fun invoke(item: ItemNotaDeEntrada) {
        withContext(Dispatchers.Default) {
            itemNotaDeEntradaDao.atualizarItem(item)
        }
    }
}
