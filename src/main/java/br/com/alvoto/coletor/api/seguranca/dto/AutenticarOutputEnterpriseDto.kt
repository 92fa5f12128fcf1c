/*
 * Enterprise login response, holding only a token, which may be null.
 */
package br.com.alvoto.coletor.api.seguranca.dto

data class AutenticarOutputEnterpriseDto(
    val token: String? = null
)
