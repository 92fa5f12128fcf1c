/*
 * Request body for the two item conference POSTs, serialized by Gson.
 */
package br.com.alvoto.coletor.api.carga.dto

import com.google.gson.annotations.SerializedName

/**
 * oidTipoIntegracao is written under the key OidIntegracao. Unless Gson is built with
 * serializeNulls, a null loteProduto is left out of the body.
 */
data class ItemEnvioOrcamentoDto(
    @SerializedName("OidIntegracao")
    val oidTipoIntegracao: Int,
    @SerializedName("CodigoProduto")
    val codigoProduto: String,
    @SerializedName("ReferenciaProduto")
    val referenciaProduto: String,
    @SerializedName("NumeroPedido")
    val numeroPedido: Int,
    @SerializedName("NumeroCarga")
    val numeroCarga: Int,
    @SerializedName("QuantidadeSeparadaProduto")
    val quantidadeSeparadaProduto: Float,
    @SerializedName("LoteProduto")
    val loteProduto: String? = null,
    @SerializedName("DesdobrarQuantidadeRestante")
    val desdobrarQuantidadeRestante: Boolean,
    @SerializedName("ConferenciaFinalizada")
    val conferenciaFinalizada: Boolean
)
