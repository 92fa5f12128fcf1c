/*
 * Holds one batch record with its quantity, the quantity checked, and gauge and shade
 * descriptions.
 */
package br.com.alvoto.coletor.api.comum.dto

import com.google.gson.annotations.SerializedName

/**
 * Codigo is an Int here, while carrier codes are strings. Both quantities are Floats, so
 * fractional amounts are allowed.
 */
class LoteDto(
    @SerializedName("Lote") val lote: String,
    @SerializedName("Transforming") val transforming: Boolean,
    @SerializedName("Codigo") val codigo: Int,
    @SerializedName("DescricaoBitola") val descricaoBitola: String,
    @SerializedName("UserMessage") val userMessage: String?,
    @SerializedName("QuantidadeConferida") val quantidadeConferida: Float,
    @SerializedName("DescricaoTonalidade") val descricaoTonalidade: String,
    @SerializedName("LoteInterno") val loteInterno: String,
    @SerializedName("Quantidade") val quantidade: Float,
)
