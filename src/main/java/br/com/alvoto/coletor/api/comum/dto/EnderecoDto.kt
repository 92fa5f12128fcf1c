/*
 * Holds a postal address mapped from JSON; PedidoDto uses it for both commercial and delivery
 * addresses.
 */
package br.com.alvoto.coletor.api.comum.dto

import com.google.gson.annotations.SerializedName

/**
 * Numero is text rather than a number, and only userMessage is nullable.
 */
class EnderecoDto(
    @SerializedName("NomeCidade") val nomeCidade: String,
    @SerializedName("Numero") val numero: String,
    @SerializedName("UF") val uF: String,
    @SerializedName("Transforming") val transforming: Boolean,
    @SerializedName("Complemento") val complemento: String,
    @SerializedName("UserMessage") val userMessage: String?,
    @SerializedName("Bairro") val bairro: String,
    @SerializedName("Cep") val cep: String,
    @SerializedName("Rua") val rua: String,
)
