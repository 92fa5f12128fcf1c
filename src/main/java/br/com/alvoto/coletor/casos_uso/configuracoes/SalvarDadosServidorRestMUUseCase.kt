/*
 * Replaces the stored REST server settings with one new record holding the legacy and enterprise
 * addresses and ports, run on the Default dispatcher.
 */
package br.com.alvoto.coletor.casos_uso.configuracoes

import br.com.alvoto.coletor.db.ServidorRestMUDao
import br.com.alvoto.coletor.modelo.ServidorRestMU

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SalvarDadosServidorRestMUUseCase @Inject constructor(
    val servidorRestMUDao: ServidorRestMUDao
) {
    suspend operator fun invoke(
        enderecoServidorLegado: String,
        portaServidorLegado: Int,
        enderecoServidorEnterprise: String,
        portaServidorEnterprise: Int,
    ) {
        withContext(Dispatchers.Default){
            // Deleting every row first means the record saved next replaces earlier settings
            // instead of being added beside them.
            servidorRestMUDao.excluirTodos()
            servidorRestMUDao.salvar(
                ServidorRestMU(
                    enderecoServidorLegado = enderecoServidorLegado,
                    portaServidorLegado = portaServidorLegado,
                    enderecoServidorEnterprise = enderecoServidorEnterprise,
                    portaServidorEnterprise = portaServidorEnterprise
                )
            )
        }
    }
}
