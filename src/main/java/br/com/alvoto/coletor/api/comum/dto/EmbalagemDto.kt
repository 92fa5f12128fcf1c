/*
 * Holds one package entry: a product code, its barcode and a Float quantity.
 */
package br.com.alvoto.coletor.api.comum.dto

import com.google.gson.annotations.SerializedName

class EmbalagemDto(
    @SerializedName("CodigoProduto") val codigoProduto: String,
    @SerializedName("CodigoDeBarras") val codigoDeBarras: String,
    @SerializedName("Quantidade") val quantidade: Float,
)
