/*
 * Holds a branch's oid, code and name; unlike the other DTOs, its JSON keys are lowercase.
 */
package br.com.alvoto.coletor.api.comum.dto

import com.google.gson.annotations.SerializedName

data class FilialDto(
    @SerializedName("oid") val oid: Int?=null,
    @SerializedName("codigo") val codigo: String?=null,
    @SerializedName("nome") val nome: String?=null,
)
