/*
 * Returns the Int from CargaPedidoDao.cargaPedidoEmConferencia, running the DAO query on the
 * Default dispatcher so the caller suspends instead of blocking.
 */
package br.com.alvoto.coletor.casos_uso.carga

import br.com.alvoto.coletor.db.dao.CargaPedidoDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContagemPedidoEmConferenciaUseCase @Inject constructor(
    private val cargaPedidoDao: CargaPedidoDao
) {
    suspend operator fun invoke(): Int =
        withContext(Dispatchers.Default) {
            cargaPedidoDao.cargaPedidoEmConferencia()
        }
}
