/*
 * Fetches one named parameter value for an item through the common API, on the IO dispatcher.
 */
package br.com.alvoto.coletor.casos_uso.comum

import br.com.alvoto.coletor.api.comum.ComumApi

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterParametroUseCase @Inject constructor(
    private val comumApi: ComumApi
) {

    suspend operator fun invoke(nomeParametro: String, oidItem: Int, token: String):String =
        withContext(Dispatchers.IO){
            // A null reply becomes an empty string, so the caller always receives a String.
            comumApi.parametro(nomeParametro, oidItem, token) ?: ""
        }
}
