/*
 * Saves changes to a counted inventory product through the DAO on Dispatchers.Default, first
 * refreshing its update timestamp.
 */
package br.com.alvoto.coletor.casos_uso.inventario

import br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao
import br.com.alvoto.coletor.modelo.ProdutoInventariadoContado
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AtualizarProdutoInventariadoContadoUseCase
    @Inject
    constructor(
        private val produtoInventariadoContadoDao: ProdutoInventariadoContadoDao,
    ) {
        suspend operator fun invoke(produtoInventariadoContado: ProdutoInventariadoContado) =
            withContext(Dispatchers.Default) {
                // The timestamp is written onto the caller's own instance before saving. The
                // caller's object therefore changes too, and the stored row records when the
                // update happened.
                produtoInventariadoContado.dataAtualizacao = Date()
                produtoInventariadoContadoDao.atualizarProdutoInventariadoContado(produtoInventariadoContado)
            }
    }
