/*
 * Fetches one page of inventoried products from the inventory API on the Default dispatcher,
 * authenticating with the logged-in user's token. The filters, page size and page number are
 * passed through as given, and the API's nullable list is returned directly.
 */
package br.com.alvoto.coletor.casos_uso.inventario

import br.com.alvoto.coletor.api.inventario.InventarioApi
import br.com.alvoto.coletor.api.inventario.dto.ProdutoInventarioDto
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterListaProdutosInventariadosUseCase @Inject constructor(
    private val inventarioApi: InventarioApi,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase
) {
    suspend operator fun invoke(
        filial: String?,
        filtroCodigoProduto: String?,
        filtroContados: Number?,
        filtroLote: String?,
        tamanhoPagina: Int,
        numeroPagina: Int
    ): List<ProdutoInventarioDto>? {
        return withContext(Dispatchers.Default) {
            // Throws NullPointerException if there is no logged-in user or its token is null, so
            // this must only run after login.
            val token = obterUsuarioLogadoUseCase()?.token!!

            return@withContext inventarioApi.listarProdutosInventariados(
                filial,
                filtroCodigoProduto,
                filtroContados,
                filtroLote,
                token,
                tamanhoPagina,
                numeroPagina
            )
        }
    }
}
