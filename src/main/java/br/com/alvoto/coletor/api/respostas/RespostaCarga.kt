/*
 * Envelope of a load listing response, holding an error string, a HasError flag and the page of
 * results under Data.
 */
package br.com.alvoto.coletor.api.respostas

import com.google.gson.annotations.SerializedName

class RespostaCarga(
    @SerializedName("Error")
    val error: String?,
    @SerializedName("Data")
    val data: PaginadorCarga,
    @SerializedName("HasError")
    val hasError: Boolean
)
