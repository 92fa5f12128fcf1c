/*
 * Declares the Retrofit endpoints for load conference: one GET lists loads awaiting conference
 * grouped by equal product, two POSTs mark an order's load as in use on the collector or release
 * it, and two POSTs send a conferred item by order and product. Each method only builds a Call,
 * and nothing goes out until the caller executes or enqueues it. The token is sent as a query
 * parameter on the OrcamentoIntegracao paths and as the Authorization header on the Orcamentos
 * paths.
 */
package br.com.alvoto.coletor.api.carga

import br.com.alvoto.coletor.api.carga.dto.ItemEnvioOrcamentoDto
import br.com.alvoto.coletor.api.respostas.RespostaCarga
import br.com.alvoto.coletor.api.respostas.RespostaControleOrcamento
import br.com.alvoto.coletor.api.respostas.RespostaSimplesLegado
import br.com.alvoto.coletor.helpers.ColetorUtils
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CargaRetrofitService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so the defaults send only
     * oidIntegracao, considerarNFAgLancamentoLote and token.
     */
    @GET("/api/OrcamentoIntegracao/CargasAguardandoConferencia/AgruparProdutoIgual")
    fun buscarAgruparProdutoIgual(
        @Query("oidIntegracao") oidIntegracao: Int = ColetorUtils.TIPO_DE_INTEGRACAO_APP_CONFERENCIA_ALVOTO,
        @Query("numeroPedido") numeroPedido: Int? = null,
        @Query("numeroCarga") numeroCarga: Int? = null,
        @Query("considerarNFAgLancamentoLote") considerarNFAgLancamentoLote: Boolean = true,
        @Query("numeroPagina") numeroPagina: Int? = null,
        @Query("token") token: String
    ): Call<RespostaCarga>

    @POST(
        "/api/Orcamentos/{NumeroPedido}/Carga/{NumeroCarga}/SinalizarEmUsoParaConferenciaNoColetor"
    )
    /**
     * The path values fill the URL, so order 123 and load 4 give
     * /api/Orcamentos/123/Carga/4/SinalizarEmUsoParaConferenciaNoColetor; the POST has no body,
     * and the header carries the token string exactly as passed.
     */
    fun sinalizarEmUsoParaConferenciaNoColetor(
        @Path("NumeroPedido") numeroPedido: Int,
        @Path("NumeroCarga") numeroCarga: Int,
        @Header("Authorization") token: String,
    ): Call<RespostaControleOrcamento>

    @POST("/api/Orcamentos/{NumeroPedido}/Carga/{NumeroCarga}/LiberarOrcamentoEmUsoNoColetor")
    fun liberarOrcamentoEmUsoNoColetor(
        @Path("NumeroPedido") numeroPedido: Int,
        @Path("NumeroCarga") numeroCarga: Int,
        @Header("Authorization") token: String
    ): Call<RespostaControleOrcamento>

    @POST("/api/OrcamentoIntegracao/ConferirItemCarga/PorPedidoEProduto/FinalizarConferenciaItemCargaPorPedido")
    fun finalizarConferenciaItemCargaPorPedido(
        @Body itemPedido: ItemEnvioOrcamentoDto,
        @Query("token") token: String,
    ): Call<RespostaSimplesLegado>

    @POST("/api/OrcamentoIntegracao/ConferirItemCarga/PorPedidoEProduto")
    fun porPedidoEProduto(
        @Body itemPedido: ItemEnvioOrcamentoDto,
        @Query("token") token: String,
    ): Call<RespostaSimplesLegado>
}
