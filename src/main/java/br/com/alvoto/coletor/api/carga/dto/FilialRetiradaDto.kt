/*
 * Gson mapping for the FilialRetirada object nested in ItemCargaDto; only userMessage is declared
 * nullable.
 */
package br.com.alvoto.coletor.api.carga.dto

import com.google.gson.annotations.SerializedName

class FilialRetiradaDto(
    @SerializedName("Transforming")
    val transforming: Boolean,
    @SerializedName("Codigo")
    val codigo: String,
    @SerializedName("UserMessage")
    val userMessage: String?,
    @SerializedName("Oid")
    val oid: Int
)
