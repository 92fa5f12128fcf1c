/*
 * Fetches a branch's data from the API for the given token on Dispatchers.Default and returns the
 * nullable DadosFilialDto unchanged.
 */
package br.com.alvoto.coletor.casos_uso.comum

import br.com.alvoto.coletor.api.comum.ComumApi
import br.com.alvoto.coletor.api.comum.dto.DadosFilialDto
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterDadosFilialUseCase @Inject constructor(private val tabelasAuxiliaresApi: ComumApi) {

    suspend operator fun invoke(token: String): DadosFilialDto? =
        withContext(Dispatchers.Default) {
            tabelasAuxiliaresApi.obterDadosFilialPorToken(token)
        }
}
