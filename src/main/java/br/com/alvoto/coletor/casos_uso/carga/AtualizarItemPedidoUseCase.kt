/*
 * Saves changes to one order item through the DAO, running the write on the Default dispatcher so
 * any caller can suspend on it.
 */
package br.com.alvoto.coletor.casos_uso.carga

import br.com.alvoto.coletor.db.dao.ItemPedidoDao
import br.com.alvoto.coletor.modelo.carga.ItemPedido
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AtualizarItemPedidoUseCase @Inject constructor(
    var itemPedidoDao: ItemPedidoDao
) {
    suspend operator fun invoke(item: ItemPedido) {
        withContext(Dispatchers.Default) { itemPedidoDao.atualizarItem(item) }
    }
}
