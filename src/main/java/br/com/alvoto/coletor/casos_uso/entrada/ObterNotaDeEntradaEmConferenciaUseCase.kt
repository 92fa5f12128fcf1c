/*
 * Returns the complete inbound invoice currently under check from the local DAO, running the query
 * on the Default dispatcher.
 */
package br.com.alvoto.coletor.casos_uso.entrada

import br.com.alvoto.coletor.db.dao.NotaDeEntradaDao

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterNotaDeEntradaEmConferenciaUseCase @Inject constructor(
    private val notaDeEntradaDao: NotaDeEntradaDao
) {

    suspend operator fun invoke() = withContext(Dispatchers.Default) {
        return@withContext notaDeEntradaDao.obterNotaDeEntradaCompleta()
    }
}
