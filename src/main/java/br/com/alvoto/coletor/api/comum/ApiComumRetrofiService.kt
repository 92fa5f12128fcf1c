/*
 * Declares the Retrofit endpoints for shared lookups: branches, branch data, user data and named
 * parameters. Each method returns a Call that sends nothing until the caller executes it.
 */
package br.com.alvoto.coletor.api.comum

import br.com.alvoto.coletor.api.comum.dto.DadosFilialDto
import br.com.alvoto.coletor.api.comum.dto.FilialDto
import br.com.alvoto.coletor.api.comum.dto.ObterDadosUsuarioPorTokenDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ApiComumRetrofiService {

    /**
     * The leading slash resolves the path from the base URL's host root. The token goes in the
     * Authorization header.
     */
    @GET("/api/Filiais/listarPorEmpresaUsuarioLogado")
    fun listarPorEmpresaUsuarioLogado(@Header("Authorization") token:String): Call<List<FilialDto>>

    /**
     * The token goes only in the query string, with no Authorization header.
     */
    @GET("/api/seguranca/dadosFilialPorToken")
    fun obterDadosFilialPorToken(@Query("token") token:String): Call<DadosFilialDto>

    /**
     * The token is sent twice, as a header and as a query parameter, so both arguments must be
     * given.
     */
    @GET("/api/Usuarios/obterDadosPorToken")
    fun obterDadosPorToken(@Header("Authorization") token:String, @Query("token") tokenQuery: String): Call<ObterDadosUsuarioPorTokenDto>

    @GET("/api/comum/parametro")
    fun parametro(@Query("nomeInterno") nomeInterno: String, @Query("oidItem") oidItem: Int, @Query("token") token: String): Call<String>

}
