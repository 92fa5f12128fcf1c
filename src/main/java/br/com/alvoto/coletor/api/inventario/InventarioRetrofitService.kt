/*
 * Retrofit declarations for the listing and insertion endpoints. Each returns a Call that
 * InventarioApi runs with execute().
 */
package br.com.alvoto.coletor.api.inventario

import br.com.alvoto.coletor.api.inventario.dto.ItemEnvioInventarioDto
import br.com.alvoto.coletor.api.inventario.dto.ProdutoInventarioDto
import br.com.alvoto.coletor.api.respostas.RespostaSimplesLegado
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface InventarioRetrofitService{

    /**
     * Here the token is sent in the Authorization header. InventarioApi always passes
     * TamanhoPagina explicitly, so the Int.MAX_VALUE default is not used on that path.
     */
    @GET("/api/Produtos/listarProdutosInventariados")
    fun listarProdutosInventariados(
        @Query("CodigoFilial") filial: String?,
        @Query("CodigoProduto")filtroCodigoProduto: String?,
        @Query("filtroContados")filtroContados: Number?,
        @Query("Lote")filtroLote: String?,
        @Query("NumeroPagina") numeroPagina: Int,
        @Query("TamanhoPagina") tamanhoPagina: Int = Int.MAX_VALUE,
        @Header("Authorization") token: String?,
    ): Call<List<ProdutoInventarioDto>>

    /**
     * Unlike the listing, this endpoint sends the token as the token query parameter and the item
     * as the request body.
     */
    @POST("/api/EstoqueIntegracao/InserirInventario")
    fun inserirInventario(
        @Body inventarioIntegracao: ItemEnvioInventarioDto?,
        @Query("token") token: String?
    ): Call<RespostaSimplesLegado>
}
