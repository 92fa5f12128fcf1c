/*
 * Wraps the inbound-invoice HTTP endpoints behind the INotaDeEntradaApi methods, turning each HTTP
 * exchange into either a typed response body or one of the REST exceptions. Every method follows
 * the same path: obtain a Retrofit instance from the injected factory, create the
 * NotaDeEntradaRetrofitService proxy, run the call with execute(), then classify the status code.
 * Timeouts and refused connections become FalhaDeConexaoComServidorRestMUException, 403 becomes
 * TokenInvalidoException, 5xx becomes Erro5xxServidorRestMUException, and codes other than 200 and
 * 204 outside 4xx become ErroDesconhecidoServidorRestMUException. A 400 is parsed into an error
 * object only where the method's BadRequestOption is not DEFAULT. No state is shared between calls
 * apart from the factory, so the methods can be called in any order.
 */
package br.com.alvoto.coletor.api.entrada

import br.com.alvoto.coletor.api.BadRequestOption
import br.com.alvoto.coletor.api.entrada.dto.ItemEnvioNotaDto
import br.com.alvoto.coletor.api.entrada.dto.NotaDeEntradaDto
import br.com.alvoto.coletor.api.excecoes.Erro4xxServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.Erro5xxServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.ErroDesconhecidoServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.FalhaDeConexaoComServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.TokenInvalidoException
import br.com.alvoto.coletor.api.respostas.RespostaControleOrcamento
import br.com.alvoto.coletor.api.respostas.RespostaEnterprise
import br.com.alvoto.coletor.api.respostas.RespostaErroEnterprise
import br.com.alvoto.coletor.api.respostas.RespostaNotaDeEntrada
import br.com.alvoto.coletor.api.respostas.RespostaSimplesLegado
import br.com.alvoto.coletor.casos_uso.log.logError
import br.com.alvoto.coletor.config.factory.Destino
import br.com.alvoto.coletor.config.factory.RetrofitFactory

import com.google.gson.Gson

import java.net.ConnectException
import java.net.SocketTimeoutException

import javax.inject.Inject

import retrofit2.Response
import retrofit2.Retrofit

/**
 * Holds no mutable state; each method asks retrofitFactory for a fresh Retrofit instance, so
 * configuration changes in the factory take effect on the next call without rebuilding this class.
 */
class NotaDeEntradaApi @Inject constructor(private val retrofitFactory: RetrofitFactory):
    INotaDeEntradaApi {

    /**
     * Fetches the invoice for one order number and returns only its first entity. It returns null
     * when the server answers 204 or sends a body with no entities.
     */
    override suspend fun buscarNotaDeEntradaParaConferencia(
        numeroOrdem: Int,
        token: String
    ) : NotaDeEntradaDto? {
        // DEFAULT makes every 4xx, including 400, throw Erro4xxServidorRestMUException, so the
        // Gson parsing branch below never runs in this method.
        val tratarBadRequest = BadRequestOption.DEFAULT
        // The factory is called without a destination here, unlike the enterprise methods, which
        // pass Destino.ENTERPRISE.
        val retrofit: Retrofit = try {
            retrofitFactory()
        } catch (e: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: Exception) {
            // Unexpected failures are logged with class, message and full stack trace joined by
            // newlines, and then the original exception is rethrown unchanged, so callers still
            // see the real type.
            val classe = e::class.java.toString()
            val mensagem = e.message
            val pilha = e.stackTrace
            logError(
                """
            Erro na resposta do retrofit
            Exceção: $classe
            Mensagem: $mensagem
            Stacktrace: ${pilha.joinToString("\n")}
        """.trimIndent()
            )
            throw e
        }


        val respostaHttp: Response<RespostaNotaDeEntrada> = try {
            // execute() runs the request synchronously on the calling thread; the surrounding try
            // maps the same network exceptions as the factory step.
            val apiService: NotaDeEntradaRetrofitService =
                retrofit.create(NotaDeEntradaRetrofitService::class.java)
            apiService.buscarAgruparProdutoIgual(
                numeroOrdem = numeroOrdem,
                token = token
            ).execute()
        } catch (e: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: Exception) {
            val classe = e::class.java.toString()
            val mensagem = e.message
            val pilha = e.stackTrace
            logError(
                """
            Erro na resposta do retrofit
            Exceção: $classe
            Mensagem: $mensagem
            Stacktrace: ${pilha.joinToString("\n")}
        """.trimIndent()
            )
            throw e
        }

        // 403 is tested before the generic 4xx branch, so an expired token always surfaces as
        // TokenInvalidoException and never as Erro4xxServidorRestMUException.
        if (respostaHttp.code() == 403) {
            throw TokenInvalidoException()
        } else if (respostaHttp.code() in 500..599) {
            // The exception message is the error body text when one exists, otherwise the raw
            // OkHttp response description, so the message is never null.
            throw Erro5xxServidorRestMUException(respostaHttp.errorBody()?.string() ?: respostaHttp.raw().toString())
        }


        // Only 4xx, 200 and 204 can reach this point without an exception, because 403 and 5xx
        // were already thrown above.
        val respostaApi: RespostaNotaDeEntrada? = when {
            respostaHttp.code() in 400..499 -> {
                when {
                    // With code 404 the left side is true and it throws; with code 400 it still
                    // throws here because the option is DEFAULT, so a parsed error is never
                    // produced in this method.
                    respostaHttp.code() != 400 || tratarBadRequest == BadRequestOption.DEFAULT
                    -> throw Erro4xxServidorRestMUException(respostaHttp.errorBody()?.string() ?: respostaHttp.raw().toString())
                    else -> {
                        // string() consumes the error body, so it can be read only once in this
                        // branch.
                        val respostaErro = Gson().fromJson<RespostaErroEnterprise>(
                            respostaHttp.errorBody()!!.string(),
                            RespostaErroEnterprise::class.java
                        )
                        when (tratarBadRequest) {
                            BadRequestOption.ENTERPRISE_ENTRADA -> RespostaEnterprise.Erro(respostaErro)
                            BadRequestOption.ENTERPRISE_ORCAMENTO -> RespostaControleOrcamento.Erro(respostaErro)
                            else -> null
                        } as RespostaNotaDeEntrada?
                    }
                }
            }

            // A 201 or 202 does not match this list and falls through to
            // ErroDesconhecidoServidorRestMUException; a 204 yields a null body in Retrofit, so
            // respostaApi is null and the method returns null.
            respostaHttp.code() in listOf(200, 204) -> {
                respostaHttp.body()
            }

            else -> {
                throw ErroDesconhecidoServidorRestMUException(
                    respostaHttp.errorBody()?.string()
                        ?: respostaHttp.raw().toString()
                )
            }
        }

        // Only the first entity is returned, and no body or an empty entity list yields null. With
        // three entities, entities[0] is returned and the other two are ignored.
        return if (respostaApi != null && respostaApi.data.entities.size > 0) respostaApi.data.entities[0] else null
    }

    /**
     * Collects every page of grouped invoices into one list by requesting page 1, 2, 3 and so on
     * until the server reports the end. Any exception on any page aborts the whole collection.
     */
    override suspend fun buscarAgruparProdutoIgual(
        token: String
    ): List<NotaDeEntradaDto>? {

        // Accumulates entities across pages; it is only returned once the stop condition is met.
        val notas = arrayListOf<NotaDeEntradaDto>()
        val tratarBadRequest = BadRequestOption.DEFAULT
        // Pages are 1-based; the first request sends numeroPagina = 1.
        var paginaPesquisa = 1

        // Usa um loop que será executado até que a última página seja respondida pelo servidor
        do {

            // A new Retrofit instance and service proxy are built on every iteration instead of
            // being reused across pages.
            val retrofit: Retrofit = try {
                retrofitFactory()
            } catch (e: SocketTimeoutException) {
                throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
            } catch (e: ConnectException) {
                throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
            } catch (e: Exception) {
                val classe = e::class.java.toString()
                val mensagem = e.message
                val pilha = e.stackTrace
                logError(
                    """
            Erro na resposta do retrofit
            Exceção: $classe
            Mensagem: $mensagem
            Stacktrace: ${pilha.joinToString("\n")}
        """.trimIndent()
                )
                throw e
            }

            val respostaHttp: Response<RespostaNotaDeEntrada> = try {
                val apiService: NotaDeEntradaRetrofitService =
                    retrofit.create(NotaDeEntradaRetrofitService::class.java)
                // Only the page number changes between iterations; the token is the same for every
                // request.
                apiService.buscarAgruparProdutoIgual(
                    token = token,
                    numeroPagina = paginaPesquisa
                ).execute()
            } catch (e: SocketTimeoutException) {
                throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
            } catch (e: ConnectException) {
                throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
            } catch (e: Exception) {
                val classe = e::class.java.toString()
                val mensagem = e.message
                val pilha = e.stackTrace
                logError(
                    """
            Erro na resposta do retrofit
            Exceção: $classe
            Mensagem: $mensagem
            Stacktrace: ${pilha.joinToString("\n")}
        """.trimIndent()
                )
                throw e
            }

            // The status checks are repeated per page, so a 403 on page 3 discards pages 1 and 2
            // and throws TokenInvalidoException.
            if (respostaHttp.code() == 403) {
                throw TokenInvalidoException()
            } else if (respostaHttp.code() in 500..599) {
                throw Erro5xxServidorRestMUException(respostaHttp.errorBody()?.string() ?: respostaHttp.raw().toString())
            }


            // If any page yields a null response, for example a 204, the method returns null
            // immediately, even when earlier pages already added entities to notas.
            val respostaApi = when {
                respostaHttp.code() in 400..499 -> {
                    when {
                        respostaHttp.code() != 400 || tratarBadRequest == BadRequestOption.DEFAULT
                        -> throw Erro4xxServidorRestMUException(respostaHttp.errorBody()?.string() ?: respostaHttp.raw().toString())
                        else -> {
                            val respostaErro = Gson().fromJson<RespostaErroEnterprise>(
                                respostaHttp.errorBody()!!.string(),
                                RespostaErroEnterprise::class.java
                            )
                            when (tratarBadRequest) {
                                BadRequestOption.ENTERPRISE_ENTRADA -> RespostaEnterprise.Erro(respostaErro)
                                BadRequestOption.ENTERPRISE_ORCAMENTO -> RespostaControleOrcamento.Erro(respostaErro)
                                else -> null
                            } as RespostaNotaDeEntrada?
                        }
                    }
                }

                respostaHttp.code() in listOf(200, 204) -> {
                    respostaHttp.body()
                }

                else -> {
                    throw ErroDesconhecidoServidorRestMUException(
                        respostaHttp.errorBody()?.string()
                            ?: respostaHttp.raw().toString()
                    )
                }

            } ?: return null

            // Incremented before the stop check, so after a run of two pages the counter holds 3
            // even though page 3 is never requested.
            paginaPesquisa++

            val encerrarLoop = respostaApi.data.isLastPage || respostaApi.data.rowsCount == 0

            // Entities are added before the stop test, so the last page's items are kept. Example:
            // page 1 returns 3 entities with isLastPage false, page 2 returns 2 with isLastPage
            // true, and the result holds 5 notes.
            notas.addAll(respostaApi.data.entities)

            if (encerrarLoop) {
                // An empty collection becomes null, so callers never receive an empty list from
                // this method.
                return if (notas.isNotEmpty()) notas else null
            }

        } while (true)

    }


    /**
     * Moves the order to the awaiting-conference status through the enterprise server and returns
     * its response, or a wrapped error for a 400.
     */
    override suspend fun alterarStatusParaAgConferencia(
        numeroOrdem: Int,
        token: String
    ): RespostaEnterprise? {

        // ENTERPRISE_ENTRADA lets a 400 return RespostaEnterprise.Erro with the parsed server
        // error instead of throwing, so callers must inspect the returned object as well as catch
        // exceptions.
        val tratarBadRequest = BadRequestOption.ENTERPRISE_ENTRADA
        val retrofit: Retrofit = try {
            // Destino.ENTERPRISE selects the enterprise server configuration from the factory
            // rather than the default one.
            retrofitFactory(Destino.ENTERPRISE)
        } catch (e: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: Exception) {
            val classe = e::class.java.toString()
            val mensagem = e.message
            val pilha = e.stackTrace
            logError(
                """
            Erro na resposta do retrofit
            Exceção: $classe
            Mensagem: $mensagem
            Stacktrace: ${pilha.joinToString("\n")}
        """.trimIndent()
            )
            throw e
        }


        val respostaHttp: Response<RespostaEnterprise> = try {
            val apiService: NotaDeEntradaRetrofitService =
                retrofit.create(NotaDeEntradaRetrofitService::class.java)
            apiService.alterarStatusParaAgConferencia(
                numeroOrdem = numeroOrdem,
                token = token
            ).execute()
        } catch (e: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: Exception) {
            val classe = e::class.java.toString()
            val mensagem = e.message
            val pilha = e.stackTrace
            logError(
                """
            Erro na resposta do retrofit
            Exceção: $classe
            Mensagem: $mensagem
            Stacktrace: ${pilha.joinToString("\n")}
        """.trimIndent()
            )
            throw e
        }

        if (respostaHttp.code() == 403) {
            throw TokenInvalidoException()
        } else if (respostaHttp.code() in 500..599) {
            throw Erro5xxServidorRestMUException(respostaHttp.errorBody()?.string() ?: respostaHttp.raw().toString())
        }


        // The classification result is returned directly, with no extraction of entities as in the
        // fetch methods.
        return when {
            respostaHttp.code() in 400..499 -> {
                when {
                    // A 404 or 409 still throws Erro4xxServidorRestMUException; only exactly 400
                    // reaches the parsing branch, because the option here is not DEFAULT.
                    respostaHttp.code() != 400 || tratarBadRequest == BadRequestOption.DEFAULT
                    -> throw Erro4xxServidorRestMUException(respostaHttp.errorBody()?.string() ?: respostaHttp.raw().toString())
                    else -> {
                        // Gson maps the JSON error body onto RespostaErroEnterprise fields.
                        val respostaErro = Gson().fromJson<RespostaErroEnterprise>(
                            respostaHttp.errorBody()!!.string(),
                            RespostaErroEnterprise::class.java
                        )
                        // With the option fixed to ENTERPRISE_ENTRADA, only the first branch can
                        // run here, yielding RespostaEnterprise.Erro.
                        when (tratarBadRequest) {
                            BadRequestOption.ENTERPRISE_ENTRADA -> RespostaEnterprise.Erro(respostaErro)
                            BadRequestOption.ENTERPRISE_ORCAMENTO -> RespostaControleOrcamento.Erro(respostaErro)
                            else -> null
                        } as RespostaEnterprise?
                    }
                }
            }

            // A 204 returns null, which callers must treat separately from a 400 error object.
            respostaHttp.code() in listOf(200, 204) -> {
                respostaHttp.body()
            }

            else -> {
                throw ErroDesconhecidoServidorRestMUException(
                    respostaHttp.errorBody()?.string()
                        ?: respostaHttp.raw().toString()
                )
            }
        }

    }

    /**
     * Marks the order as in use for conference on this collector, using the enterprise server and
     * the same 400 handling as the status change call.
     */
    override suspend fun sinalizarEmUsoParaConferenciaNoColetor(
        numeroOrdem: Int,
        token: String
    ): RespostaEnterprise? {

        // A 400 returns RespostaEnterprise.Erro rather than throwing; other 4xx codes except 403
        // throw.
        val tratarBadRequest = BadRequestOption.ENTERPRISE_ENTRADA
        val retrofit: Retrofit = try {
            // Same enterprise destination as alterarStatusParaAgConferencia and
            // controleExclusividade.
            retrofitFactory(Destino.ENTERPRISE)
        } catch (e: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: Exception) {
            val classe = e::class.java.toString()
            val mensagem = e.message
            val pilha = e.stackTrace
            logError(
                """
            Erro na resposta do retrofit
            Exceção: $classe
            Mensagem: $mensagem
            Stacktrace: ${pilha.joinToString("\n")}
        """.trimIndent()
            )
            throw e
        }


        val respostaHttp: Response<RespostaEnterprise> = try {
            val apiService: NotaDeEntradaRetrofitService =
                retrofit.create(NotaDeEntradaRetrofitService::class.java)
            // Only numeroOrdem and token are sent; the response type is RespostaEnterprise for
            // every outcome that does not throw.
            apiService.sinalizarEmUsoParaConferenciaNoColetor(
                numeroOrdem = numeroOrdem,
                token = token
            ).execute()
        } catch (e: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: Exception) {
            val classe = e::class.java.toString()
            val mensagem = e.message
            val pilha = e.stackTrace
            logError(
                """
            Erro na resposta do retrofit
            Exceção: $classe
            Mensagem: $mensagem
            Stacktrace: ${pilha.joinToString("\n")}
        """.trimIndent()
            )
            throw e
        }

        if (respostaHttp.code() == 403) {
            throw TokenInvalidoException()
        } else if (respostaHttp.code() in 500..599) {
            throw Erro5xxServidorRestMUException(respostaHttp.errorBody()?.string() ?: respostaHttp.raw().toString())
        }


        return when {
            respostaHttp.code() in 400..499 -> {
                when {
                    // Example: a 400 from the server skips the throw because the option is
                    // ENTERPRISE_ENTRADA, and it reaches the parsing branch below.
                    respostaHttp.code() != 400 || tratarBadRequest == BadRequestOption.DEFAULT
                    -> throw Erro4xxServidorRestMUException(respostaHttp.errorBody()?.string() ?: respostaHttp.raw().toString())
                    else -> {
                        val respostaErro = Gson().fromJson<RespostaErroEnterprise>(
                            respostaHttp.errorBody()!!.string(),
                            RespostaErroEnterprise::class.java
                        )
                        // The ENTERPRISE_ORCAMENTO arm cannot be reached with this method's fixed
                        // option.
                        when (tratarBadRequest) {
                            BadRequestOption.ENTERPRISE_ENTRADA -> RespostaEnterprise.Erro(respostaErro)
                            BadRequestOption.ENTERPRISE_ORCAMENTO -> RespostaControleOrcamento.Erro(respostaErro)
                            else -> null
                        } as RespostaEnterprise?
                    }
                }
            }

            // 200 returns the parsed body; 204 returns null.
            respostaHttp.code() in listOf(200, 204) -> {
                respostaHttp.body()
            }

            else -> {
                throw ErroDesconhecidoServidorRestMUException(
                    respostaHttp.errorBody()?.string()
                        ?: respostaHttp.raw().toString()
                )
            }
        }

    }

    /**
     * Confirms the full conference of an order on the default server and returns the plain success
     * response.
     */
    override suspend fun confirmaConferenciaTotal(
        numeroOrdem: Int,
        token: String
    ): RespostaSimplesLegado? {

        // DEFAULT means any 4xx other than 403, including 400, ends in
        // Erro4xxServidorRestMUException.
        val tratarBadRequest = BadRequestOption.DEFAULT
        val retrofit: Retrofit = try {
            retrofitFactory()
        } catch (e: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: Exception) {
            val classe = e::class.java.toString()
            val mensagem = e.message
            val pilha = e.stackTrace
            logError(
                """
            Erro na resposta do retrofit
            Exceção: $classe
            Mensagem: $mensagem
            Stacktrace: ${pilha.joinToString("\n")}
        """.trimIndent()
            )
            throw e
        }


        val respostaHttp: Response<RespostaSimplesLegado> = try {
            val apiService: NotaDeEntradaRetrofitService =
                retrofit.create(NotaDeEntradaRetrofitService::class.java)
            // Named arguments bind numeroOrdem and token to the service parameters regardless of
            // their declared order.
            apiService.confirmaConferenciaTotal(
                numeroOrdem = numeroOrdem,
                token = token
            ).execute()
        } catch (e: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: Exception) {
            val classe = e::class.java.toString()
            val mensagem = e.message
            val pilha = e.stackTrace
            logError(
                """
            Erro na resposta do retrofit
            Exceção: $classe
            Mensagem: $mensagem
            Stacktrace: ${pilha.joinToString("\n")}
        """.trimIndent()
            )
            throw e
        }

        if (respostaHttp.code() == 403) {
            throw TokenInvalidoException()
        } else if (respostaHttp.code() in 500..599) {
            throw Erro5xxServidorRestMUException(respostaHttp.errorBody()?.string() ?: respostaHttp.raw().toString())
        }


        // In this method the parsing branch is unreachable, so a null result can only come from a
        // 200 with no body or a 204.
        return when {
            respostaHttp.code() in 400..499 -> {
                when {
                    respostaHttp.code() != 400 || tratarBadRequest == BadRequestOption.DEFAULT
                    -> throw Erro4xxServidorRestMUException(respostaHttp.errorBody()?.string() ?: respostaHttp.raw().toString())
                    else -> {
                        val respostaErro = Gson().fromJson<RespostaErroEnterprise>(
                            respostaHttp.errorBody()!!.string(),
                            RespostaErroEnterprise::class.java
                        )
                        when (tratarBadRequest) {
                            BadRequestOption.ENTERPRISE_ENTRADA -> RespostaEnterprise.Erro(respostaErro)
                            BadRequestOption.ENTERPRISE_ORCAMENTO -> RespostaControleOrcamento.Erro(respostaErro)
                            else -> null
                        } as RespostaSimplesLegado?
                    }
                }
            }

            // Only 200 and 204 count as success; a 202 goes to the unknown-error branch.
            respostaHttp.code() in listOf(200, 204) -> {
                respostaHttp.body()
            }

            else -> {
                // 1xx and 3xx codes, and 2xx codes other than 200 and 204, end up here.
                throw ErroDesconhecidoServidorRestMUException(
                    respostaHttp.errorBody()?.string()
                        ?: respostaHttp.raw().toString()
                )
            }
        }
    }

    /**
     * Sends one invoice item as the request payload to the default server and returns the plain
     * response.
     */
    override suspend fun porNotaEProduto(
        itemNota: ItemEnvioNotaDto,
        token: String
    ): RespostaSimplesLegado? {
        // With DEFAULT, every 4xx apart from 403 throws, so this method never returns a parsed
        // error object.
        val tratarBadRequest = BadRequestOption.DEFAULT
        val retrofit: Retrofit = try {
            retrofitFactory()
        } catch (e: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: Exception) {
            val classe = e::class.java.toString()
            val mensagem = e.message
            val pilha = e.stackTrace
            logError(
                """
            Erro na resposta do retrofit
            Exceção: $classe
            Mensagem: $mensagem
            Stacktrace: ${pilha.joinToString("\n")}
        """.trimIndent()
            )
            throw e
        }


        val respostaHttp: Response<RespostaSimplesLegado> = try {
            val apiService: NotaDeEntradaRetrofitService =
                retrofit.create(NotaDeEntradaRetrofitService::class.java)
            // Arguments are positional here, so they must match the order of the service method's
            // parameters: item first, then token.
            apiService.porNotaEProduto(
                itemNota,
                token
            ).execute()
        } catch (e: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: Exception) {
            val classe = e::class.java.toString()
            val mensagem = e.message
            val pilha = e.stackTrace
            logError(
                """
            Erro na resposta do retrofit
            Exceção: $classe
            Mensagem: $mensagem
            Stacktrace: ${pilha.joinToString("\n")}
        """.trimIndent()
            )
            throw e
        }

        if (respostaHttp.code() == 403) {
            throw TokenInvalidoException()
        } else if (respostaHttp.code() in 500..599) {
            throw Erro5xxServidorRestMUException(respostaHttp.errorBody()?.string() ?: respostaHttp.raw().toString())
        }


        // Same status rules as confirmaConferenciaTotal: 403 token error, 5xx server error, other
        // 4xx client error, 200 or 204 body, and anything else unknown.
        return when {
            respostaHttp.code() in 400..499 -> {
                when {
                    respostaHttp.code() != 400 || tratarBadRequest == BadRequestOption.DEFAULT
                    -> throw Erro4xxServidorRestMUException(respostaHttp.errorBody()?.string() ?: respostaHttp.raw().toString())
                    else -> {
                        val respostaErro = Gson().fromJson<RespostaErroEnterprise>(
                            respostaHttp.errorBody()!!.string(),
                            RespostaErroEnterprise::class.java
                        )
                        when (tratarBadRequest) {
                            BadRequestOption.ENTERPRISE_ENTRADA -> RespostaEnterprise.Erro(respostaErro)
                            BadRequestOption.ENTERPRISE_ORCAMENTO -> RespostaControleOrcamento.Erro(respostaErro)
                            else -> null
                        } as RespostaSimplesLegado?
                    }
                }
            }

            // The body type is RespostaSimplesLegado, matching the Response type declared above.
            respostaHttp.code() in listOf(200, 204) -> {
                respostaHttp.body()
            }

            else -> {
                throw ErroDesconhecidoServidorRestMUException(
                    respostaHttp.errorBody()?.string()
                        ?: respostaHttp.raw().toString()
                )
            }
        }
    }

    /**
     * Queries or claims exclusive handling of an order on the enterprise server, returning a
     * wrapped error for a 400 instead of throwing.
     */
    override suspend fun controleExclusividade(
        numeroOrdem: Int,
        token: String
    ): RespostaEnterprise? {

        // The option makes a 400 return RespostaEnterprise.Erro; a 401 or 404 still throws
        // Erro4xxServidorRestMUException.
        val tratarBadRequest = BadRequestOption.ENTERPRISE_ENTRADA
        val retrofit: Retrofit = try {
            // Uses the enterprise destination like the other two RespostaEnterprise methods.
            retrofitFactory(Destino.ENTERPRISE)
        } catch (e: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: Exception) {
            val classe = e::class.java.toString()
            val mensagem = e.message
            val pilha = e.stackTrace
            logError(
                """
            Erro na resposta do retrofit
            Exceção: $classe
            Mensagem: $mensagem
            Stacktrace: ${pilha.joinToString("\n")}
        """.trimIndent()
            )
            throw e
        }


        val respostaHttp: Response<RespostaEnterprise> = try {
            val apiService: NotaDeEntradaRetrofitService =
                retrofit.create(NotaDeEntradaRetrofitService::class.java)
            // The call uses the same order number and token shape as the status change and in-use
            // signalling calls.
            apiService.controleExclusividade(
                numeroOrdem = numeroOrdem,
                token = token
            ).execute()
        } catch (e: SocketTimeoutException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: ConnectException) {
            throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
        } catch (e: Exception) {
            val classe = e::class.java.toString()
            val mensagem = e.message
            val pilha = e.stackTrace
            logError(
                """
            Erro na resposta do retrofit
            Exceção: $classe
            Mensagem: $mensagem
            Stacktrace: ${pilha.joinToString("\n")}
        """.trimIndent()
            )
            throw e
        }

        if (respostaHttp.code() == 403) {
            throw TokenInvalidoException()
        } else if (respostaHttp.code() in 500..599) {
            throw Erro5xxServidorRestMUException(respostaHttp.errorBody()?.string() ?: respostaHttp.raw().toString())
        }


        // Result is the body on 200, null on 204, or RespostaEnterprise.Erro on 400.
        return when {
            respostaHttp.code() in 400..499 -> {
                when {
                    respostaHttp.code() != 400 || tratarBadRequest == BadRequestOption.DEFAULT
                    -> throw Erro4xxServidorRestMUException(respostaHttp.errorBody()?.string() ?: respostaHttp.raw().toString())
                    else -> {
                        val respostaErro = Gson().fromJson<RespostaErroEnterprise>(
                            respostaHttp.errorBody()!!.string(),
                            RespostaErroEnterprise::class.java
                        )
                        when (tratarBadRequest) {
                            // Wraps the parsed error so callers can read the server's 400 details
                            // without catching an exception.
                            BadRequestOption.ENTERPRISE_ENTRADA -> RespostaEnterprise.Erro(respostaErro)
                            BadRequestOption.ENTERPRISE_ORCAMENTO -> RespostaControleOrcamento.Erro(respostaErro)
                            else -> null
                        } as RespostaEnterprise?
                    }
                }
            }

            // Any body that Retrofit could not convert would already have failed inside execute()
            // and been logged and rethrown above.
            respostaHttp.code() in listOf(200, 204) -> {
                respostaHttp.body()
            }

            else -> {
                // The message falls back to the raw response description when the error body is
                // null.
                throw ErroDesconhecidoServidorRestMUException(
                    respostaHttp.errorBody()?.string()
                        ?: respostaHttp.raw().toString()
                )
            }
        }

    }

}
