/*
 * Reads the stored REST server settings through the DAO on the Default dispatcher.
 */
package br.com.alvoto.coletor.casos_uso.configuracoes

import br.com.alvoto.coletor.db.ServidorRestMUDao
import br.com.alvoto.coletor.modelo.ServidorRestMU

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterDadosServidorRestMUUseCase @Inject constructor(
    val servidorRestMUDao: ServidorRestMUDao
) {
    suspend operator fun invoke(): ServidorRestMU?
    = withContext(Dispatchers.Default){
        // A null from the DAO is passed straight through to the caller.
        servidorRestMUDao.obter()
    }
}
