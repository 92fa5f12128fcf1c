/*
 * Declares the suspending security calls the app depends on: two kinds of login (legacy and
 * enterprise, each with its own output DTO), a permission check and removal of an app session. The
 * two login calls return nullable DTOs, while the permission check and session removal return
 * plain Booleans.
 */
package br.com.alvoto.coletor.api.seguranca

import br.com.alvoto.coletor.api.excecoes.Erro4xxServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.Erro5xxServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.ErroDesconhecidoServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.FalhaDeConexaoComServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.TokenInvalidoException
import br.com.alvoto.coletor.api.seguranca.dto.AutenticarInputDto
import br.com.alvoto.coletor.api.seguranca.dto.AutenticarOutputEnterpriseDto
import br.com.alvoto.coletor.api.seguranca.dto.AutenticarOutputLegadoDto

import java.io.IOException

interface ISegurancaApi {
    /**
     * The legacy result can carry Token, Expiracao and Erro together, so callers read those fields
     * and also handle a null result.
     */
    suspend fun autenticar(input: AutenticarInputDto): AutenticarOutputLegadoDto?

    @Throws(
        Erro4xxServidorRestMUException::class,
        Erro5xxServidorRestMUException::class,
        ErroDesconhecidoServidorRestMUException::class,
        FalhaDeConexaoComServidorRestMUException::class,
        TokenInvalidoException::class,
        IOException::class
    )
    suspend fun login(input: AutenticarInputDto): AutenticarOutputEnterpriseDto?

    suspend fun verificarPermissaoUsuario(
        token: String,
        siglaFuncionalidade: String,
        siglaAcao: String
    ): Boolean

    /**
     * Takes only the token, so the session to remove is identified by it.
     */
    suspend fun removerSessaoAplicativo(
        token: String
    ): Boolean
}
