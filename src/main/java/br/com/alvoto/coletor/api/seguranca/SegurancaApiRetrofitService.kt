/*
 * Binds the security calls to HTTP endpoints for Retrofit. Each method returns a Call that has not
 * run yet, so the caller must execute or enqueue it. The login calls send the DTO as the request
 * body through the Retrofit instance's converter. The permission check puts the token in the
 * Authorization header and passes the other values as query parameters.
 */
package br.com.alvoto.coletor.api.seguranca

import br.com.alvoto.coletor.api.respostas.RespostaEnterprise
import br.com.alvoto.coletor.api.seguranca.dto.AutenticarInputDto
import br.com.alvoto.coletor.api.seguranca.dto.AutenticarOutputEnterpriseDto
import br.com.alvoto.coletor.api.seguranca.dto.AutenticarOutputLegadoDto
import br.com.alvoto.coletor.helpers.ColetorUtils

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each path starts with a slash, so Retrofit resolves it from the host root of the base URL.
 */
interface SegurancaApiRetrofitService {

    // APIs do sistema Legado
    @POST("/api/seguranca/autenticar")
    fun autenticar(
        @Body input: AutenticarInputDto
    ): Call<AutenticarOutputLegadoDto>

    // APIs do sistema Enterprise
    @POST("/api/Usuarios/login")
    fun login(
        @Body input: AutenticarInputDto
    ): Call<AutenticarOutputEnterpriseDto>

    /**
     * codigoModulo defaults to ColetorUtils.MODULO_APPCOLETOR, so the later arguments must be
     * passed by name. The answer comes wrapped in RespostaEnterprise.
     */
    @GET("/api/Seguranca/verificarPermissaoUsuario")
    fun verificarPermissaoUsuario(
        @Header("Authorization") token: String,
        @Query("codigoModulo") codigoModulo: Int = ColetorUtils.MODULO_APPCOLETOR,
        @Query("siglaFuncionalidade") siglaFuncionalidade: String,
        @Query("siglaAcao") siglaAcao: String
    ): Call<RespostaEnterprise>

    /**
     * Unlike the permission check, this endpoint sends the token as a query parameter.
     */
    @GET("/api/seguranca/removerSessaoAplicativo")
    fun removerSessaoAplicativo(
        @Query("token") token: String,
    ): Call<Boolean>

}
