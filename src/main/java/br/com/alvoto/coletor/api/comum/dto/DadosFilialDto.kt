/*
 * Holds a branch's company name and CNPJ, both optional.
 */
package br.com.alvoto.coletor.api.comum.dto

import com.google.gson.annotations.SerializedName

data class DadosFilialDto(
   @SerializedName("RazaoSocial") val razaoSocial: String?=null,
   @SerializedName("CNPJ") val cNPJ: String?=null,
)
