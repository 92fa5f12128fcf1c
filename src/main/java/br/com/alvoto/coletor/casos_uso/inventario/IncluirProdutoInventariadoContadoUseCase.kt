/*
 * Passes a counted inventory product to the DAO's incluirProdutoInventariadoContado on
 * Dispatchers.Default and returns that method's result.
 */
package br.com.alvoto.coletor.casos_uso.inventario

import br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao
import br.com.alvoto.coletor.modelo.ProdutoInventariadoContado
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IncluirProdutoInventariadoContadoUseCase
@Inject
constructor(
    private val produtoInventariadoContadoDao: ProdutoInventariadoContadoDao,
) {
    suspend operator fun invoke(produtoInventariadoContado: ProdutoInventariadoContado) =
        withContext(Dispatchers.Default) {
            // The object is stored as given. Unlike the update use case, no dataAtualizacao is
            // stamped here.
            produtoInventariadoContadoDao.incluirProdutoInventariadoContado(
                produtoInventariadoContado,
            )
        }
}
