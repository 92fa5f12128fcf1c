/*
 * Reads the locally stored counted record for a product and lot through the DAO, on the Default
 * dispatcher.
 */
package br.com.alvoto.coletor.casos_uso.inventario

import br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao
import br.com.alvoto.coletor.modelo.ProdutoInventariadoContado
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterProdutoInventariadoContadoUseCase @Inject constructor(
    private val produtoInventariadoContadoDao: ProdutoInventariadoContadoDao
) {

    /**
     * Either key may be null and is forwarded as is; how a null key is matched depends on the DAO
     * query.
     */
    suspend operator fun invoke(codigoProduto: String?, lote: String?): ProdutoInventariadoContado? =
        withContext(Dispatchers.Default) {

            produtoInventariadoContadoDao.obterProdutoInventariadoContado(
                codigoProduto,
                lote
            )
        }
}
