/*
 * Saves the given LotePedido through the DAO's atualizaLote on Dispatchers.Default and returns
 * whatever that call returns to the suspending caller.
 */
package br.com.alvoto.coletor.casos_uso.carga

import br.com.alvoto.coletor.db.dao.LotePedidoDao
import br.com.alvoto.coletor.modelo.carga.LotePedido
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SalvarLotePedidoUseCase @Inject constructor(private val lotePedidoDao: LotePedidoDao)  {

    suspend operator fun invoke(lotePedido: LotePedido) =
        withContext(Dispatchers.Default) {
            lotePedidoDao.atualizaLote(lotePedido)
        }

}
