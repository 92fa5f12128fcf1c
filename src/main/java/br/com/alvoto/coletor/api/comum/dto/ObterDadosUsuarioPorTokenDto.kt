/*
 * User data returned for a token; Gson maps lowercase JSON keys onto capitalized, nullable
 * properties that default to null.
 */
package br.com.alvoto.coletor.api.comum.dto

import com.google.gson.annotations.SerializedName

data class ObterDadosUsuarioPorTokenDto(
    @SerializedName("oidUsuario") val OidUsuario: Int? = null,
    @SerializedName("nome") val Nome: String? = null,
    @SerializedName("oidFilial") val OidFilial: Int? = null,
    @SerializedName("oidEmpresa") val OidEmpresa: Int? = null
)
