/*
 * Fetches a CargaPedidoCompleto from the local database through CargaPedidoDao on the IO
 * dispatcher. It returns the value unchanged, including a null result, to the suspending caller.
 */
package br.com.alvoto.coletor.casos_uso.carga

import br.com.alvoto.coletor.db.dao.CargaPedidoDao
import br.com.alvoto.coletor.modelo.carga.CargaPedidoCompleto
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterPedidoEmConferenciaUseCase @Inject constructor(
    private val cargaPedidoDao: CargaPedidoDao
) {
    suspend operator fun invoke() : CargaPedidoCompleto? = withContext(Dispatchers.IO) {
        return@withContext cargaPedidoDao.obterCargaPedidoCompleto()
    }
}
