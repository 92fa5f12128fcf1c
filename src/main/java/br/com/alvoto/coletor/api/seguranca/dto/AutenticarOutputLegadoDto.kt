/*
 * Legacy login response with token, expiry and error, all nullable, extending BaseDto.
 */
package br.com.alvoto.coletor.api.seguranca.dto

import br.com.alvoto.coletor.api.comum.dto.BaseDto

import java.util.Date

data class AutenticarOutputLegadoDto(
    val Token: String? = null,
    val Expiracao: Date? = null,
    val Erro: String? = null
) : BaseDto()
