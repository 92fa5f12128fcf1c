/*
 * Wraps one alternative barcode of an inventory product, read from the codigoDeBarras key.
 */
package br.com.alvoto.coletor.api.inventario.dto

import com.google.gson.annotations.SerializedName

class ReferenciaInventarioDto(
    @SerializedName("codigoDeBarras")
    val codigoDeBarras: String
)
