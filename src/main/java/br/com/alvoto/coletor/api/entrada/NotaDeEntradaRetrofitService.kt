/*
 * Retrofit endpoints for entry-invoice conference, each returning a Call that the caller must
 * execute or enqueue. Two token styles coexist: ConferenciaEntrada and NotaFiscalEntradaIntegracao
 * routes send the token as a query parameter, while NotasFiscaisEntrada routes send it in the
 * Authorization header and put the order number in the path.
 */
package br.com.alvoto.coletor.api.entrada

import br.com.alvoto.coletor.api.entrada.dto.ItemEnvioNotaDto
import br.com.alvoto.coletor.api.respostas.RespostaEnterprise
import br.com.alvoto.coletor.api.respostas.RespostaNotaDeEntrada
import br.com.alvoto.coletor.api.respostas.RespostaSimplesLegado
import br.com.alvoto.coletor.helpers.ColetorUtils
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotaDeEntradaRetrofitService {
    
    @POST("/api/ConferenciaEntrada/PorNotaEProduto")
    fun porNotaEProduto(
        @Body itemNota: ItemEnvioNotaDto,
        @Query("token") token: String
    ): Call<RespostaSimplesLegado>

    /**
     * With the defaults, callers need only pass token by name; Retrofit drops null query
     * parameters, so unset numeroPagina and numeroOrdem are left out of the URL.
     */
    @GET("/api/NotaFiscalEntradaIntegracao/AgruparProdutoIgual")
    fun buscarAgruparProdutoIgual(
        @Query("oidIntegracao") oidIntegracao: Int = ColetorUtils.TIPO_DE_INTEGRACAO_APP_CONFERENCIA_ALVOTO,
        @Query("numeroPagina") numeroPagina: Int? = null,
        @Query("numeroOrdem") numeroOrdem: Int? = null,
        @Query("considerarNFAgLancamentoLote") considerarNFAgLancamentoLote: Boolean = false,
        @Query("token") token: String
    ): Call<RespostaNotaDeEntrada>
    
    /**
     * The header value is sent exactly as given, so any prefix the server expects must already be
     * part of token.
     */
    @POST("/api/NotasFiscaisEntrada/{NumeroOrdem}/AlterarStatusParaAgConferencia")
    fun alterarStatusParaAgConferencia(
        @Path("NumeroOrdem") numeroOrdem: Int,
        @Header("Authorization") token: String
    ): Call<RespostaEnterprise>
    
    /**
     * The Kotlin parameter names differ from the query keys, oidTipoIntegracao and
     * numeroOrdemNota, so rename the annotations, not the parameters, to match the server.
     */
    @GET("/api/ConferenciaEntrada/ConfirmaConferenciaTotal")
    fun confirmaConferenciaTotal(
        @Query("oidTipoIntegracao") oidIntegracao: Int = ColetorUtils.TIPO_DE_INTEGRACAO_APP_CONFERENCIA_ALVOTO,
        @Query("numeroOrdemNota") numeroOrdem: Int,
        @Query("token") token: String
    ): Call<RespostaSimplesLegado>
    
    @DELETE("/api/NotasFiscaisEntrada/{NumeroOrdem}/ControleExclusividade")
    fun controleExclusividade(
        @Path("NumeroOrdem") numeroOrdem: Int,
        @Header("Authorization") token: String
    ): Call<RespostaEnterprise>
    
    @POST("/api/NotasFiscaisEntrada/{NumeroOrdem}/SinalizarEmUsoParaConferenciaNoColetor")
    fun sinalizarEmUsoParaConferenciaNoColetor(
        @Path("NumeroOrdem") numeroOrdem: Int,
        @Header("Authorization") token: String
    ): Call<RespostaEnterprise>
}
