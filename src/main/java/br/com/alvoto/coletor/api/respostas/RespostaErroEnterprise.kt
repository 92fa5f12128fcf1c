/*
 * Holds an error code and message; either stays null when its key is absent.
 */
package br.com.alvoto.coletor.api.respostas

import com.google.gson.annotations.SerializedName

data class RespostaErroEnterprise(
    @SerializedName("codigoErro")
    val codigoErro: String? = null,
    @SerializedName("mensagem")
    val mensagem: String? = null
)
