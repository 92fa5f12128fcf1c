/*
 * Reports whether initial setup is done, which here depends only on whether an administrator
 * password is already registered, checked on the Default dispatcher.
 */
package br.com.alvoto.coletor.casos_uso.configuracoes

import br.com.alvoto.coletor.casos_uso.administracao.VerificarSenhaAdministradorJaCadastradaUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfiguracoesIniciaisFeitasUseCase @Inject constructor(
    private val verificarSenhaAdministradorJaCadastradaUseCase: VerificarSenhaAdministradorJaCadastradaUseCase
){
    suspend operator fun invoke():Boolean
            = withContext(Dispatchers.Default){
        // The delegated use case's Boolean is returned unchanged.
        verificarSenhaAdministradorJaCadastradaUseCase()
    }
}
