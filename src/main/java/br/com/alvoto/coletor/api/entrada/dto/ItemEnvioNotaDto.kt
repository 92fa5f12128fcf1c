/*
 * Holds one item's fields as an immutable Gson payload. Each property is written under the
 * PascalCase JSON key named in its annotation, such as ReferenciaProduto or QuantidadeConferida.
 */
package br.com.alvoto.coletor.api.entrada.dto

import com.google.gson.annotations.SerializedName

/**
 * Every argument except transforming must be passed. A caller that leaves out transforming gets
 * true, which is then written as Transforming.
 */
class ItemEnvioNotaDto(
    @SerializedName("ReferenciaProduto")
    val referenciaProduto: String,
    @SerializedName("Unidade")
    val unidade: String,
    @SerializedName("NumeroOrdem")
    val numeroOrdem: Int,
    @SerializedName("Transforming")
    val transforming: Boolean = true,
    @SerializedName("OidTipoIntegracao")
    val oidTipoIntegracao: Int,
    @SerializedName("CodigoProduto")
    val codigoProduto: String,
    @SerializedName("ConferenciaFinalizada")
    val conferenciaFinalizada: Boolean,
    @SerializedName("QuantidadeConferida")
    val quantidadeConferida: Float,
    @SerializedName("LoteInterno") val loteInterno: String
)
