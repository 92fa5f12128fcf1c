/*
 * Saves an updated order item through the DAO's update call on the Default dispatcher; the caller
 * suspends until the write returns.
 */
package br.com.alvoto.coletor.casos_uso.carga

import br.com.alvoto.coletor.db.dao.ItemPedidoDao
import br.com.alvoto.coletor.modelo.carga.ItemPedido

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SalvarItemPedidoUseCase @Inject constructor(
    private val itemPedidoDao: ItemPedidoDao
) {
    suspend operator fun invoke(itemPedido: ItemPedido) {
        withContext(Dispatchers.Default) {
            itemPedidoDao.atualizarItem(itemPedido)
        }
    }
}
