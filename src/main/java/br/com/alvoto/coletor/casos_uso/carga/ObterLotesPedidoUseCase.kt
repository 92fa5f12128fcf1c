/*
 * Returns the order lots stored locally through LotePedidoDao, switching to the IO dispatcher for
 * the database read.
 */
package br.com.alvoto.coletor.casos_uso.carga

import br.com.alvoto.coletor.db.dao.LotePedidoDao
import br.com.alvoto.coletor.modelo.carga.LotePedido
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterLotesPedidoUseCase @Inject constructor(val lotePedidoDao: LotePedidoDao) {
    suspend operator fun invoke(): List<LotePedido> = withContext(Dispatchers.IO) {
        return@withContext lotePedidoDao.obterLotes()
    }
}
