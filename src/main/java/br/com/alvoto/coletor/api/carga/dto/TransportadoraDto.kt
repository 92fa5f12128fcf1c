/*
 * Holds a carrier record mapped from JSON keys through Gson annotations.
 */
package br.com.alvoto.coletor.api.carga.dto

import com.google.gson.annotations.SerializedName

/**
 * Only userMessage may be null; every other field is non-null.
 */
class TransportadoraDto(
    @SerializedName("CpfCnpj") val cpfCnpj: String,
    @SerializedName("Transforming") val transforming: Boolean,
    @SerializedName("Codigo") val codigo: String,
    @SerializedName("UserMessage") val userMessage: String?,
    @SerializedName("Nome") val nome: String,
)
