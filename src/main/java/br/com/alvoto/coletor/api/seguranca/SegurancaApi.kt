/*
 * Sends four security requests through Retrofit and turns each HTTP outcome into a return value or
 * a typed exception, implementing ISegurancaApi. Every method gets a Retrofit instance from the
 * injected RetrofitFactory, creates SegurancaApiRetrofitService from it, runs the call
 * synchronously with execute() and then puts the Response through the same ordered status checks:
 * 403, then 5xx, then 4xx, then anything other than 200 or 204. login and
 * verificarPermissaoUsuario ask the factory for Destino.ENTERPRISE, while autenticar and
 * removerSessaoAplicativo take its default destination. No state is kept between calls, and each
 * call builds its own Retrofit and service objects.
 */
package br.com.alvoto.coletor.api.seguranca

import br.com.alvoto.coletor.api.BadRequestOption
import br.com.alvoto.coletor.api.excecoes.Erro4xxServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.Erro5xxServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.ErroDesconhecidoServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.FalhaDeConexaoComServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.TokenInvalidoException
import br.com.alvoto.coletor.api.respostas.RespostaControleOrcamento
import br.com.alvoto.coletor.api.respostas.RespostaEnterprise
import br.com.alvoto.coletor.api.respostas.RespostaErroEnterprise
import br.com.alvoto.coletor.api.seguranca.dto.AutenticarInputDto
import br.com.alvoto.coletor.api.seguranca.dto.AutenticarOutputEnterpriseDto
import br.com.alvoto.coletor.api.seguranca.dto.AutenticarOutputLegadoDto
import br.com.alvoto.coletor.casos_uso.log.logError
import br.com.alvoto.coletor.config.factory.Destino
import br.com.alvoto.coletor.config.factory.RetrofitFactory

import com.google.gson.Gson

import java.net.ConnectException
import java.net.SocketTimeoutException

import javax.inject.Inject

import retrofit2.Response

class SegurancaApi @Inject constructor(

    private val retrofitFactory: RetrofitFactory,

) : ISegurancaApi {

    /**
     * Sends the login request to the ENTERPRISE destination and returns the parsed body on 200 or
     * 204. That body is null when the response has none, as on a 204. Every other status ends in
     * an exception.
     */
    override suspend fun login(
        input: AutenticarInputDto,
    ): AutenticarOutputEnterpriseDto? {

        val tratarBadRequest = BadRequestOption.DEFAULT

        // Connection failures are split from other failures here. SocketTimeoutException and
        // ConnectException are caught first, because the broader Exception clause below would
        // otherwise take them, and are wrapped in FalhaDeConexaoComServidorRestMUException.
        // Anything else is logged and rethrown.
        val resposta: Response<AutenticarOutputEnterpriseDto> = try {
            val retrofit = retrofitFactory(destino = Destino.ENTERPRISE)
            val service: SegurancaApiRetrofitService =
                retrofit.create(SegurancaApiRetrofitService::class.java)
            val call = service.login(input)
            // execute() blocks the calling thread until the server answers or the client gives up;
            // it does not suspend the coroutine.
            call.execute()
        } catch (exception: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", exception)
        } catch (exception: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", exception)
        } catch (exception: Exception) {
            // The class, message and stack frames are gathered so that the whole failure lands in
            // a single log entry, with one frame per line.
            val classeExcecao = exception.javaClass.toString()
            val mensagemExcecao = exception.message
            val pilha = exception.stackTrace
            logError(
                """
            Erro na resposta do retrofit
            Exceção: $classeExcecao
            Mensagem: $mensagemExcecao
            Stacktrace: ${pilha.joinToString(separator = "\n")}
        """.trimIndent()
            )

            // Rethrowing the same exception object keeps its type and original stack trace for the
            // caller.
            throw exception
        }


        // This is checked before the 400..499 range, so a 403 becomes TokenInvalidoException
        // rather than the generic 4xx error.
        if (resposta.code() == 403) {
            throw TokenInvalidoException()
        }

        if (resposta.code() in 500..599) {
            // The message is the error body's text, or the raw response's string form when
            // there is no error body.
            throw Erro5xxServidorRestMUException(
                resposta.errorBody()?.string() ?: resposta.raw().toString()
            )
        }

        //se a resposta foi um codigo da familia 400
        if (resposta.code() in 400..499) {
            if (resposta.code() == 400 && tratarBadRequest != BadRequestOption.DEFAULT) {
                //conversão de corpo de resposta
                val erro = Gson()
                    .fromJson(resposta.errorBody()!!.string(), RespostaErroEnterprise::class.java)

                return when (tratarBadRequest) {
                    BadRequestOption.ENTERPRISE_ENTRADA -> RespostaEnterprise.Erro(erro)
                    BadRequestOption.ENTERPRISE_ORCAMENTO -> RespostaControleOrcamento.Erro(erro)
                    else -> null
                } as AutenticarOutputEnterpriseDto?
            } else {
                // With tratarBadRequest at DEFAULT, every 4xx status except 403 ends here. For
                // example, a 404 or a 400 becomes Erro4xxServidorRestMUException carrying the
                // error body text, or the raw response's string form when there is no body.
                throw Erro4xxServidorRestMUException(
                    resposta.errorBody()?.string() ?: resposta.raw().toString()
                )
            }
        }

        // Catches codes that passed every check above but are not 200 or 204. For example, a 201
        // lands here and becomes ErroDesconhecidoServidorRestMUException even though it is a
        // success code.
        if (resposta.code() !in listOf(200, 204)) {
            throw ErroDesconhecidoServidorRestMUException(
                resposta.errorBody()?.string() ?: resposta.raw().toString()
            )
        }

        // On 200 this is the DTO parsed from the body; on 204 Retrofit gives no body, so the
        // caller receives null.
        return resposta.body()
    }

    /**
     * Follows the same flow as login, but uses the factory's default destination and the legacy
     * output DTO. A 200 or 204 yields the body or null.
     */
    override suspend fun autenticar(
        input: AutenticarInputDto,
    ): AutenticarOutputLegadoDto? {

        val tratarBadRequest = BadRequestOption.DEFAULT

        val resposta: Response<AutenticarOutputLegadoDto> = try {
            // Called without a destino argument, so the factory's default destination is used,
            // unlike login.
            val retrofit = retrofitFactory()
            val service: SegurancaApiRetrofitService =
                retrofit.create(SegurancaApiRetrofitService::class.java)
            val call = service.autenticar(input)
            call.execute()
        } catch (exception: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", exception)
        } catch (exception: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", exception)
        } catch (exception: Exception) {
            val classeExcecao = exception.javaClass.toString()
            val mensagemExcecao = exception.message
            val pilha = exception.stackTrace
            logError(
                """
            Erro na resposta do retrofit
            Exceção: $classeExcecao
            Mensagem: $mensagemExcecao
            Stacktrace: ${pilha.joinToString(separator = "\n")}
        """.trimIndent()
            )

            throw exception
        }


        // A 403 is reported as TokenInvalidoException before the range checks, just as in login.
        if (resposta.code() == 403) {
            throw TokenInvalidoException()
        }

        if (resposta.code() in 500..599) {
            throw Erro5xxServidorRestMUException(
                resposta.errorBody()?.string() ?: resposta.raw().toString()
            )
        }

        //se a resposta foi um codigo da familia 400
        if (resposta.code() in 400..499) {
            if (resposta.code() == 400 && tratarBadRequest != BadRequestOption.DEFAULT) {
                //conversão de corpo de resposta
                val erro = Gson()
                    .fromJson(resposta.errorBody()!!.string(), RespostaErroEnterprise::class.java)

                return when (tratarBadRequest) {
                    BadRequestOption.ENTERPRISE_ENTRADA -> RespostaEnterprise.Erro(erro)
                    BadRequestOption.ENTERPRISE_ORCAMENTO -> RespostaControleOrcamento.Erro(erro)
                    else -> null
                } as AutenticarOutputLegadoDto?
            } else {
                throw Erro4xxServidorRestMUException(
                    resposta.errorBody()?.string() ?: resposta.raw().toString()
                )
            }
        }

        // Any code outside 200 and 204 that reaches this check, such as 201, is treated as
        // unknown.
        if (resposta.code() !in listOf(200, 204)) {
            throw ErroDesconhecidoServidorRestMUException(
                resposta.errorBody()?.string() ?: resposta.raw().toString()
            )
        }

        return resposta.body()
    }

    /**
     * Asks the server to drop the session for the given token and returns the Boolean the server
     * sends back. A missing body counts as false, and error statuses throw instead of returning
     * false.
     */
    override suspend fun removerSessaoAplicativo(token: String): Boolean {

        val tratarBadRequest = BadRequestOption.DEFAULT

        val resposta: Response<Boolean> = try {
            // Uses the factory's default destination, the same one autenticar uses.
            val retrofit = retrofitFactory()
            val service: SegurancaApiRetrofitService =
                retrofit.create(SegurancaApiRetrofitService::class.java)
            val call = service.removerSessaoAplicativo(token)
            call.execute()
        } catch (exception: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", exception)
        } catch (exception: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", exception)
        } catch (exception: Exception) {
            val classeExcecao = exception.javaClass.toString()
            val mensagemExcecao = exception.message
            val pilha = exception.stackTrace
            logError(
                """
            Erro na resposta do retrofit
            Exceção: $classeExcecao
            Mensagem: $mensagemExcecao
            Stacktrace: ${pilha.joinToString(separator = "\n")}
        """.trimIndent()
            )

            throw exception
        }


        // If the token is rejected with a 403, the caller gets TokenInvalidoException, not a false
        // result.
        if (resposta.code() == 403) {
            throw TokenInvalidoException()
        }

        if (resposta.code() in 500..599) {
            throw Erro5xxServidorRestMUException(
                resposta.errorBody()?.string() ?: resposta.raw().toString()
            )
        }

        //se a resposta foi um codigo da familia 400
        if (resposta.code() in 400..499) {
            if (resposta.code() == 400 && tratarBadRequest != BadRequestOption.DEFAULT) {
                //conversão de corpo de resposta
                val erro = Gson()
                    .fromJson(resposta.errorBody()!!.string(), RespostaErroEnterprise::class.java)

                return when (tratarBadRequest) {
                    BadRequestOption.ENTERPRISE_ENTRADA -> RespostaEnterprise.Erro(erro)
                    BadRequestOption.ENTERPRISE_ORCAMENTO -> RespostaControleOrcamento.Erro(erro)
                    else -> null
                } as Boolean? ?: false
            } else {
                throw Erro4xxServidorRestMUException(
                    resposta.errorBody()?.string() ?: resposta.raw().toString()
                )
            }
        }

        if (resposta.code() !in listOf(200, 204)) {
            throw ErroDesconhecidoServidorRestMUException(
                resposta.errorBody()?.string() ?: resposta.raw().toString()
            )
        }

        // A 204 or an empty body gives false, so the caller cannot tell "no body" apart from an
        // explicit false.
        return resposta.body() ?: false
    }

    /**
     * Checks, against the ENTERPRISE destination, whether the token allows siglaAcao on
     * siglaFuncionalidade. The result is the resultado of a RespostaEnterprise.Sucesso body and
     * false for any other successful answer, while 403, 4xx, 5xx and unexpected codes throw.
     */
    override suspend fun verificarPermissaoUsuario(
        token: String,
        siglaFuncionalidade: String,
        siglaAcao: String
    ): Boolean {

        val tratarBadRequest = BadRequestOption.DEFAULT

        val resposta: Response<RespostaEnterprise> = try {
            val retrofit = retrofitFactory(destino = Destino.ENTERPRISE)
            val service: SegurancaApiRetrofitService =
                retrofit.create(SegurancaApiRetrofitService::class.java)
            // Named arguments pass the token and both sigla values straight to the service; how
            // they are placed in the HTTP request is decided by SegurancaApiRetrofitService.
            val call = service.verificarPermissaoUsuario(
                token = token,
                siglaFuncionalidade = siglaFuncionalidade,
                siglaAcao = siglaAcao
            )
            call.execute()
        } catch (exception: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", exception)
        } catch (exception: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", exception)
        } catch (exception: Exception) {
            val classeExcecao = exception.javaClass.toString()
            val mensagemExcecao = exception.message
            val pilha = exception.stackTrace
            logError(
                """
            Erro na resposta do retrofit
            Exceção: $classeExcecao
            Mensagem: $mensagemExcecao
            Stacktrace: ${pilha.joinToString(separator = "\n")}
        """.trimIndent()
            )

            throw exception
        }


        // A rejected token is reported as TokenInvalidoException, so a 403 is never read as
        // "permission denied = false".
        if (resposta.code() == 403) {
            throw TokenInvalidoException()
        }

        // A server failure throws rather than returning false, so callers can tell an outage apart
        // from a refusal.
        if (resposta.code() in 500..599) {
            throw Erro5xxServidorRestMUException(
                resposta.errorBody()?.string() ?: resposta.raw().toString()
            )
        }

        //se a resposta foi um codigo da familia 400
        if (resposta.code() in 400..499) {
            if (resposta.code() == 400 && tratarBadRequest != BadRequestOption.DEFAULT) {
                //conversão de corpo de resposta
                val erro = Gson()
                    .fromJson(resposta.errorBody()!!.string(), RespostaErroEnterprise::class.java)

                val respostaErro = when (tratarBadRequest) {
                    BadRequestOption.ENTERPRISE_ENTRADA -> RespostaEnterprise.Erro(erro)
                    BadRequestOption.ENTERPRISE_ORCAMENTO -> RespostaControleOrcamento.Erro(erro)
                    else -> null
                } as RespostaEnterprise?
                return if (respostaErro is RespostaEnterprise.Sucesso) respostaErro.resultado else false
            } else {
                throw Erro4xxServidorRestMUException(
                    resposta.errorBody()?.string() ?: resposta.raw().toString()
                )
            }
        }

        // A 201, for example, reaches this check and throws, even though the permission body might
        // have been readable.
        if (resposta.code() !in listOf(200, 204)) {
            throw ErroDesconhecidoServidorRestMUException(
                resposta.errorBody()?.string() ?: resposta.raw().toString()
            )
        }

        // A non-null body that is not Sucesso, such as an error variant, gives false, and so does
        // a missing body as on 204. Only Sucesso passes its resultado through, so a denial and a
        // response with no usable answer look the same to the caller.
        return if (resposta.body() != null) {
            when (val body = resposta.body()!!) {
                is RespostaEnterprise.Sucesso -> body.resultado
                else -> false
            }
        } else
            false
    }


}
