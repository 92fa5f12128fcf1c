/*
 * Calls the DAO's apagarTabela on Dispatchers.Default, so the caller suspends instead of blocking
 * its own thread.
 */
package br.com.alvoto.coletor.casos_uso.inventario

import br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApagarTabelaUseCase
    @Inject
    constructor(
        private val produtoInventariadoContadoDao: ProdutoInventariadoContadoDao,
    ) {
        // Returns whatever apagarTabela returns.
        suspend operator fun invoke() =
            withContext(Dispatchers.Default) {
                produtoInventariadoContadoDao.apagarTabela()
            }
    }
