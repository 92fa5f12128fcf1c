/*
 * Wraps four remote lookups behind IComum. Each method asks the injected RetrofitFactory for a
 * service, creates an ApiComumRetrofiService proxy, runs the call synchronously with execute() and
 * turns the HTTP outcome into a value or an exception. Socket timeouts and refused connections
 * become FalhaDeConexaoComServidorRestMUException, and any other failure is logged and rethrown as
 * is. A 403 becomes TokenInvalidoException before anything else. After that, 200 or 204 yields the
 * body, 4xx and 5xx raise their own exception types carrying the error text, and every other code
 * raises ErroDesconhecidoServidorRestMUException. Apart from the factory, no state is kept between
 * calls.
 */
package br.com.alvoto.coletor.api.comum

import br.com.alvoto.coletor.api.BadRequestOption
import br.com.alvoto.coletor.api.comum.dto.DadosFilialDto
import br.com.alvoto.coletor.api.comum.dto.FilialDto
import br.com.alvoto.coletor.api.comum.dto.ObterDadosUsuarioPorTokenDto
import br.com.alvoto.coletor.api.excecoes.Erro4xxServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.Erro5xxServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.ErroDesconhecidoServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.FalhaDeConexaoComServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.TokenInvalidoException
import br.com.alvoto.coletor.api.respostas.RespostaControleOrcamento
import br.com.alvoto.coletor.api.respostas.RespostaEnterprise
import br.com.alvoto.coletor.api.respostas.RespostaErroEnterprise
import br.com.alvoto.coletor.casos_uso.log.logError
import br.com.alvoto.coletor.config.factory.Destino
import br.com.alvoto.coletor.config.factory.RetrofitFactory

import com.google.gson.Gson

import java.net.ConnectException
import java.net.SocketTimeoutException

import javax.inject.Inject

/**
 * The factory is the only field, and the service proxy is built again on every call rather than
 * kept.
 */
class ComumApi @Inject constructor(
    private val retrofitFactory: RetrofitFactory,
): IComum {

    /**
     * Returns the FilialDto list for the given token from the ENTERPRISE destination, following
     * the status rules shared by all four methods.
     */
    override suspend fun listarPorEmpresaUsuarioLogado(token: String): List<FilialDto>? {
        val destino = Destino.ENTERPRISE

        val resposta = try {
            // Because the service is built inside the try, failures from the factory or from
            // create() go through the same catch clauses as network errors.
            val api = retrofitFactory(destino).create(ApiComumRetrofiService::class.java)
            api.listarPorEmpresaUsuarioLogado(token).execute()
        } catch (e: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: Exception) {
            // Logs the exception class, its message and each stack frame on its own line, then
            // rethrows the same exception so the caller still sees the original type.
            logError(
                """
            Erro na resposta do retrofit
            Exceção: ${e.javaClass}
            Mensagem: ${e.message}
            Stacktrace: ${e.stackTrace.joinToString("\n")}
        """.trimIndent()
            )
            throw e
        }


        // Checked before the when, so a 403 never reaches the 4xx branch: a 403 gives
        // TokenInvalidoException, while a 401 or 404 gives Erro4xxServidorRestMUException.
        if (resposta.code() == 403) throw TokenInvalidoException()

        // Only 200 and 204 return normally. A 201 or a 302, for example, falls through to the else
        // branch and throws ErroDesconhecidoServidorRestMUException.
        return when(resposta.code()) {
            // Both codes hand back the body as Retrofit gives it; on 204 Retrofit gives a null
            // body, which is passed through as null.
            200, 204 -> resposta.body()
            in 400..499 -> {
                val tratarErro400 = BadRequestOption.DEFAULT // TODO: opção fixada, talvez deve permitir mudar

                if (tratarErro400 == BadRequestOption.DEFAULT)
                    // With the option fixed to DEFAULT, this throw runs for every 4xx that reaches
                    // here. The message is the error body text, or the raw response description
                    // when there is no error body.
                    throw Erro4xxServidorRestMUException(resposta.errorBody()?.string()?: resposta.raw().toString())

                val erro = Gson().fromJson(resposta.errorBody()!!.string(), RespostaErroEnterprise::class.java)
                when (tratarErro400) {
                    BadRequestOption.ENTERPRISE_ENTRADA -> RespostaEnterprise.Erro(erro)
                    BadRequestOption.ENTERPRISE_ORCAMENTO -> RespostaControleOrcamento.Erro(erro)
                    else -> null
                } as List<FilialDto>
            }
            in 500..599 -> {
                // Uses the same message rule as the 4xx case. For example, a 503 with no error
                // body reports the raw response description instead.
                throw Erro5xxServidorRestMUException(resposta.errorBody()?.string()?: resposta.raw().toString())
            }
            else -> throw ErroDesconhecidoServidorRestMUException(resposta.errorBody()?.string()?: resposta.raw().toString())
        }
    }

    /**
     * Follows the same request pipeline and status handling as listarPorEmpresaUsuarioLogado
     * against the ENTERPRISE destination, returning ObterDadosUsuarioPorTokenDto for the token.
     */
    override suspend fun obterDadosPorToken(
        token: String,
    ): ObterDadosUsuarioPorTokenDto? {
        val destino = Destino.ENTERPRISE
        val resposta = try {
            val api = retrofitFactory(destino).create(ApiComumRetrofiService::class.java)
            // The token is passed as both arguments of the service method.
            api.obterDadosPorToken(
                token,
                token,
            ).execute()
        } catch (e: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: Exception) {
            logError(
                """
            Erro na resposta do retrofit
            Exceção: ${e.javaClass}
            Mensagem: ${e.message}
            Stacktrace: ${e.stackTrace.joinToString("\n")}
        """.trimIndent()
            )
            throw e

        }

        // As in the first method, 403 is handled here first, so the 4xx branch only ever sees the
        // other client errors.
        if (resposta.code() == 403) throw TokenInvalidoException()

        return when(resposta.code()) {
            200, 204 -> resposta.body()
            in 400..499 -> {
               val tratarErro400 = BadRequestOption.DEFAULT // TODO: opção fixada, talvez deve permitir mudar

                if (tratarErro400 == BadRequestOption.DEFAULT)
                    throw Erro4xxServidorRestMUException(resposta.errorBody()?.string()?: resposta.raw().toString())
                val erro = Gson().fromJson(resposta.errorBody()!!.string(), RespostaErroEnterprise::class.java)

                when (tratarErro400) {
                    BadRequestOption.ENTERPRISE_ENTRADA -> RespostaEnterprise.Erro(erro)
                    BadRequestOption.ENTERPRISE_ORCAMENTO -> RespostaControleOrcamento.Erro(erro)
                    else -> null
                } as ObterDadosUsuarioPorTokenDto
            }
            in 500..599 -> {
                throw Erro5xxServidorRestMUException(resposta.errorBody()?.string()?: resposta.raw().toString())
            }
            else -> throw ErroDesconhecidoServidorRestMUException(resposta.errorBody()?.string()?: resposta.raw().toString())
        }
    }


    /**
     * Unlike the two methods above, this one invokes the factory without a Destino, so the request
     * uses whatever the factory does without that argument. Status handling is otherwise
     * identical.
     */
    override suspend fun obterDadosFilialPorToken(token: String): DadosFilialDto? {
        val resposta = try {
            val api = retrofitFactory().create(ApiComumRetrofiService::class.java)
            api.obterDadosFilialPorToken(
                token,
            ).execute()
        } catch (e: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: Exception) {
            logError(
                """
            Erro na resposta do retrofit
            Exceção: ${e.javaClass}
            Mensagem: ${e.message}
            Stacktrace: ${e.stackTrace.joinToString("\n")}
        """.trimIndent()
            )
            throw e

        }

        if (resposta.code() == 403) throw TokenInvalidoException()

        return when(resposta.code()) {
            200, 204 -> resposta.body()
            in 400..499 -> {
                val tratarErro400 = BadRequestOption.DEFAULT // TODO: opção fixada, talvez deve permitir mudar

                if (tratarErro400 == BadRequestOption.DEFAULT)
                    throw Erro4xxServidorRestMUException(resposta.errorBody()?.string()?: resposta.raw().toString())
                val erro = Gson().fromJson(resposta.errorBody()!!.string(), RespostaErroEnterprise::class.java)

                when (tratarErro400) {
                    BadRequestOption.ENTERPRISE_ENTRADA -> RespostaEnterprise.Erro(erro)
                    BadRequestOption.ENTERPRISE_ORCAMENTO -> RespostaControleOrcamento.Erro(erro)
                    else -> null
                } as DadosFilialDto
            }
            in 500..599 -> {
                throw Erro5xxServidorRestMUException(resposta.errorBody()?.string()?: resposta.raw().toString())
            }
            else -> throw ErroDesconhecidoServidorRestMUException(resposta.errorBody()?.string()?: resposta.raw().toString())
        }
    }

    /**
     * Fetches a single value as a String, sending nomeParametro, oidItem and token unchanged. Like
     * obterDadosFilialPorToken, it calls the factory without a Destino.
     */
    override suspend fun parametro(
        nomeParametro: String,
        oidItem: Int,
        token: String,
    ): String? {
        val resposta = try {
            val api = retrofitFactory().create(ApiComumRetrofiService::class.java)
            api.parametro(
                nomeParametro,
                oidItem,
                token,
            ).execute()
        } catch (e: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: Exception) {
            logError(
                """
            Erro na resposta do retrofit
            Exceção: ${e.javaClass}
            Mensagem: ${e.message}
            Stacktrace: ${e.stackTrace.joinToString("\n")}
        """.trimIndent()
            )
            throw e

        }

        if (resposta.code() == 403) throw TokenInvalidoException()

        return when(resposta.code()) {
            // On success the String body is returned directly, and it is null when the response
            // has no body.
            200, 204 -> resposta.body()
            in 400..499 -> {
                val tratarErro400 = BadRequestOption.DEFAULT // TODO: opção fixada, talvez deve permitir mudar

                if (tratarErro400 == BadRequestOption.DEFAULT)
                    // For a 4xx other than 403, such as a 400, this throw ends the call with the
                    // server's error text.
                    throw Erro4xxServidorRestMUException(resposta.errorBody()?.string()?: resposta.raw().toString())
                val erro = Gson().fromJson(resposta.errorBody()!!.string(), RespostaErroEnterprise::class.java)

                when (tratarErro400) {
                    BadRequestOption.ENTERPRISE_ENTRADA -> RespostaEnterprise.Erro(erro)
                    BadRequestOption.ENTERPRISE_ORCAMENTO -> RespostaControleOrcamento.Erro(erro)
                    else -> null
                } as String
            }
            in 500..599 -> {
                throw Erro5xxServidorRestMUException(resposta.errorBody()?.string()?: resposta.raw().toString())
            }
            else -> throw ErroDesconhecidoServidorRestMUException(resposta.errorBody()?.string()?: resposta.raw().toString())
        }
    }

}
