/*
 * Reads every stored inbound-invoice lot from the local DAO.
 */
package br.com.alvoto.coletor.casos_uso.entrada

import br.com.alvoto.coletor.db.dao.LoteNotaDeEntradaDao
import br.com.alvoto.coletor.modelo.entrada.LoteNotaDeEntrada

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObterLotesNotaDeEntradaUseCase @Inject constructor(val loteNotaDeEntradaDao: LoteNotaDeEntradaDao) {

    /**
     * Runs on the IO dispatcher.
     */
    suspend operator fun invoke(): List<LoteNotaDeEntrada> = withContext(Dispatchers.IO) {
        return@withContext loteNotaDeEntradaDao.obterLotes()
    }
}
