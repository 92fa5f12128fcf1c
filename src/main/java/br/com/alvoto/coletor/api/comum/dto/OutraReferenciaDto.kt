/*
 * Alternate product reference read from JSON with capitalized keys, as mapped by SerializedName;
 * only userMessage is declared nullable, the other fields are not.
 */
package br.com.alvoto.coletor.api.comum.dto

import com.google.gson.annotations.SerializedName

class OutraReferenciaDto(
    @SerializedName("CodigoBarraEAN")
    val codigoBarraEAN: String,
    @SerializedName("Transforming")
    val transforming: Boolean,
    @SerializedName("CodigoProduto")
    val codigoProduto: String,
    @SerializedName("UserMessage")
    val userMessage: String?,
    @SerializedName("Referencia")
    val referencia: String
)
