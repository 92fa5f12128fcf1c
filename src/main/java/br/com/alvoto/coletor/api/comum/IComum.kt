/*
 * Defines a suspendable contract with one method per endpoint of ApiComumRetrofiService.
 */
package br.com.alvoto.coletor.api.comum

import br.com.alvoto.coletor.api.comum.dto.DadosFilialDto
import br.com.alvoto.coletor.api.comum.dto.FilialDto
import br.com.alvoto.coletor.api.comum.dto.ObterDadosUsuarioPorTokenDto

interface IComum {

    /**
     * Every result is nullable, so callers must handle null. obterDadosPorToken takes a single
     * token, although the service call needs both header and query values.
     */
    suspend fun listarPorEmpresaUsuarioLogado(token:String): List<FilialDto>?
    suspend fun obterDadosFilialPorToken(token:String): DadosFilialDto?
    suspend fun obterDadosPorToken(token:String): ObterDadosUsuarioPorTokenDto?
    suspend fun  parametro(nomeParametro: String, oidItem: Int, token:String): String?

}
