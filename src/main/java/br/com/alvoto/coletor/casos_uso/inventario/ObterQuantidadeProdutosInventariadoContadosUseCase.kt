/*
 * Returns the count of counted products reported by the local DAO query, switching to the Default
 * dispatcher for the call.
 */
package br.com.alvoto.coletor.casos_uso.inventario

import br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterQuantidadeProdutosInventariadoContadosUseCase @Inject constructor(
    private val produtoInventariadoContadoDao: ProdutoInventariadoContadoDao
) {
    suspend operator fun invoke(): Int = withContext(Dispatchers.Default) {
        produtoInventariadoContadoDao.quantidadeProdutosContadosNoColetor()
    }
}
