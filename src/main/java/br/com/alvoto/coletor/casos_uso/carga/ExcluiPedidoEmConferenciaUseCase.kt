/*
 * Calls CargaPedidoDao.excluirTudo on the IO dispatcher; invoke returns Unit, so any failure
 * reaches the caller only as a thrown exception.
 */
package br.com.alvoto.coletor.casos_uso.carga

import br.com.alvoto.coletor.db.dao.CargaPedidoDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExcluiPedidoEmConferenciaUseCase @Inject constructor(
    val cargaPedidoDao: CargaPedidoDao
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            cargaPedidoDao.excluirTudo()
        }
    }
}
