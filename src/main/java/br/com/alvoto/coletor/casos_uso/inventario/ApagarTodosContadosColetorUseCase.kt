/*
 * Calls the DAO's apagarTodosContadosColetor on Dispatchers.Default so the caller suspends rather
 * than blocks.
 */
package br.com.alvoto.coletor.casos_uso.inventario

import br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApagarTodosContadosColetorUseCase
    @Inject
    constructor(
        private val produtoInventariadoContadoDao: ProdutoInventariadoContadoDao,
    ) {
        // Returns the DAO result unchanged.
        suspend operator fun invoke() =
            withContext(Dispatchers.Default) {
                produtoInventariadoContadoDao.apagarTodosContadosColetor()
            }
    }
