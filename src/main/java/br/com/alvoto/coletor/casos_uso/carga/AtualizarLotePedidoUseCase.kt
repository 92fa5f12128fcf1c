/*
 * Saves changes to one order lot through the DAO, running the write on the Default dispatcher so
 * any caller can suspend on it.
 */
package br.com.alvoto.coletor.casos_uso.carga

import br.com.alvoto.coletor.db.dao.LotePedidoDao
import br.com.alvoto.coletor.modelo.carga.LotePedido
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AtualizarLotePedidoUseCase @Inject constructor(
    val lotePedidoDao: LotePedidoDao
) {
    suspend operator fun invoke(lote: LotePedido) {
        withContext(Dispatchers.Default) { lotePedidoDao.atualizaLote(lote) }
    }
}
