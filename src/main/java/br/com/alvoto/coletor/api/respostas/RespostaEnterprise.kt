/*
 * Models a response that is either Sucesso holding a boolean resultado, or Erro.
 */
package br.com.alvoto.coletor.api.respostas

sealed class RespostaEnterprise: RespostaBaseEnterprise()
{
    data class Erro(override var erro: RespostaErroEnterprise?):
        RespostaEnterprise()
    data class Sucesso(
        val resultado: Boolean
    ): RespostaEnterprise()
}
