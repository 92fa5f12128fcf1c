/*
 * Request body for one counted inventory item. Gson writes each field under its capitalized
 * SerializedName key, so renaming a Kotlin property leaves the JSON keys unchanged.
 */
package br.com.alvoto.coletor.api.inventario.dto

import com.google.gson.annotations.SerializedName

class ItemEnvioInventarioDto(
    @SerializedName("ReferenciaProduto")
    val referenciaProduto: String,
    @SerializedName("CodigoLote")
    val codigoLote: String,
    @SerializedName("OidFilial")
    val oidFilial: Int,
    @SerializedName("CodigoDeposito")
    val codigoDeposito: String,
    @SerializedName("CodigoProduto")
    val codigoProduto: String,
    @SerializedName("QuantidadeConferida")
    val quantidadeConferida: Float,
    @SerializedName("AcumularQuantidade")
    val acumularQuantidade: Boolean,
    @SerializedName("DataInventario")
    val dataInventario: String
)
