/*
 * Fetches a user's data from the common API by token, falling back to the stored logged-in user's
 * token when none is given; both steps run on the Default dispatcher.
 */
package br.com.alvoto.coletor.casos_uso.usuario

import br.com.alvoto.coletor.api.comum.ComumApi
import br.com.alvoto.coletor.api.comum.dto.ObterDadosUsuarioPorTokenDto

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterDadosUsuarioPorTokenUseCase @Inject constructor(
    private val tabelasAuxiliaresApi: ComumApi,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase
) {
    suspend operator fun invoke(
        tokenParam: String? = null
    ): ObterDadosUsuarioPorTokenDto? = withContext(Dispatchers.Default) {
        // Sem token informado, usa o token do usuário logado
        val token = if (tokenParam.isNullOrBlank()) {
            // A null or blank argument with no stored user, or a null stored token, throws
            // NullPointerException here.
            obterUsuarioLogadoUseCase()?.token!!
        } else tokenParam
        return@withContext tabelasAuxiliaresApi.obterDadosPorToken(token)
    }
}
