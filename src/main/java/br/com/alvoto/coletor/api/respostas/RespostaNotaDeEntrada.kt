/*
 * Wraps one PaginadorNotaDeEntrada page with an error string and HasError flag from capitalized
 * keys.
 */
package br.com.alvoto.coletor.api.respostas

import com.google.gson.annotations.SerializedName

class RespostaNotaDeEntrada(
    @SerializedName("Error")
    val error: String?,
    @SerializedName("Data")
    val data: PaginadorNotaDeEntrada,
    @SerializedName("HasError")
    val hasError: Boolean
)
