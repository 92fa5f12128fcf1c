/*
 * Login request body; sistema and oidAplicativo are optional, defaulting to null.
 */
package br.com.alvoto.coletor.api.seguranca.dto

data class AutenticarInputDto(
    val Usuario: String,
    val Senha: String,
    val sistema: String? = null,
    val oidAplicativo: Int? = null
)
