/*
 * Gson-mapped packaging entry for a product, pairing its product code and barcode with a float
 * quantity.
 */
package br.com.alvoto.coletor.api.inventario.dto

import com.google.gson.annotations.SerializedName

class EmbalagemDto(
    @SerializedName("codigoProduto")
    val codigoProduto: String,
    @SerializedName("codigoDeBarras")
    val codigoDeBarras: String,
    @SerializedName("quantidade")
    val quantidade: Float
)
