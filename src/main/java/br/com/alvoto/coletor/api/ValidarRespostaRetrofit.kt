/*
 * Runs a Retrofit call and returns its body or throws a domain exception. Timeouts and refused
 * connections become connection failures, and any other exception is logged and rethrown. Status
 * codes are then checked in a fixed order: 403, 5xx, 4xx, and finally anything other than 200 or
 * 204.
 */
package br.com.alvoto.coletor.api

import br.com.alvoto.coletor.api.excecoes.Erro4xxServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.Erro5xxServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.ErroDesconhecidoServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.FalhaDeConexaoComServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.TokenInvalidoException
import br.com.alvoto.coletor.api.respostas.RespostaControleOrcamento
import br.com.alvoto.coletor.api.respostas.RespostaEnterprise
import br.com.alvoto.coletor.api.respostas.RespostaErroEnterprise
import br.com.alvoto.coletor.casos_uso.log.logError
import com.google.gson.Gson
import java.net.ConnectException
import java.net.SocketTimeoutException
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * T is reified, so the cast of the error wrapper is checked at runtime. A 200 or 204 with no body
 * returns null.
 */
inline fun <reified T> validarRespostaRetrofit(tratarBadRequest: BadRequestOption = BadRequestOption.DEFAULT, acao: () -> Response<T>): T? {
    val resposta = try {
        acao()
    } catch (e: SocketTimeoutException) {
        throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
    } catch (e: ConnectException) {
        throw FalhaDeConexaoComServidorRestMUException("em validarRespostaRetrofit", e)
    } catch (e: Exception) {
        val nomeExcecao = e::class.java.toString()
        val mensagemDeErro = e.message
        val stackTraceString = e.stackTrace.joinToString("\n")
        logError(
            """
            Erro na resposta do retrofit
            Exceção: $nomeExcecao
            Mensagem: $mensagemDeErro
            Stacktrace: $stackTraceString
        """.trimIndent()
        )
        throw e
    }

    // Checked before the 4xx range, so a 403 always becomes TokenInvalidoException and never a
    // generic 4xx error.
    if (resposta.code() == 403) throw TokenInvalidoException()

    if (resposta.code() in 500..599)
        // Uses the error body text when there is one, otherwise the raw response description.
        throw Erro5xxServidorRestMUException(resposta.errorBody()?.string() ?: resposta.raw().toString())

    if (resposta.code() in 400..499) {
        // Only a 400 with a non-DEFAULT option is parsed; a 400 with DEFAULT, or any other 4xx,
        // falls through to the throw below.
        if (resposta.code() == 400 && tratarBadRequest != BadRequestOption.DEFAULT) {
            val bodyString = (resposta.errorBody() as ResponseBody).string()
            val respostaErroEnterprise = Gson().fromJson(bodyString, RespostaErroEnterprise::class.java)
            // For example, a 400 with ENTERPRISE_ORCAMENTO returns RespostaControleOrcamento.Erro.
            // If T does not fit that wrapper, the cast throws ClassCastException.
            return when (tratarBadRequest) {
                BadRequestOption.ENTERPRISE_ENTRADA -> RespostaEnterprise.Erro(respostaErroEnterprise)
                BadRequestOption.ENTERPRISE_ORCAMENTO -> RespostaControleOrcamento.Erro(respostaErroEnterprise)
                else -> null
            } as T
        }
        throw Erro4xxServidorRestMUException(resposta.errorBody()?.string() ?: resposta.raw().toString())
    }

    // Any code not handled above except 200 and 204, such as 201, is treated as unknown.
    if (resposta.code() !in listOf(200, 204))
        throw ErroDesconhecidoServidorRestMUException(resposta.errorBody()?.string() ?: resposta.raw().toString())

    return resposta.body()
}
