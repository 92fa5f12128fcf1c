/*
 * Models two outcomes of a response: Erro carries a RespostaErroEnterprise, while every Processado
 * field defaults to null, so absent JSON keys leave them null.
 */
package br.com.alvoto.coletor.api.respostas

import com.google.gson.annotations.SerializedName

sealed class RespostaControleOrcamento: RespostaBaseEnterprise()
{
    /**
     * Erro overrides the erro property declared by RespostaBaseEnterprise, so the error is read
     * through the base type.
     */
    data class Erro(override var erro: RespostaErroEnterprise?):
        RespostaControleOrcamento()
    data class Processado(
        @SerializedName("numeroListaCarga")
        val numeroListaCarga: Int? = null,
        @SerializedName("numeroItensComLoteAfetados")
        val numeroItensComLoteAfetados: List<Any>? = null,
        @SerializedName("numeroItensAfetados")
        val numeroItensAfetados: List<Int>? = null,
        @SerializedName("numeroPedido")
        val numeroPedido: Int? = null
    ): RespostaControleOrcamento()
}
