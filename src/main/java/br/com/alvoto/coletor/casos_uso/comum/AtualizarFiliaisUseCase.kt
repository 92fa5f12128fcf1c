/*
 * Downloads the branches of the logged-in user's company using the token and stores each one
 * locally as a Filial, running on Dispatchers.Default.
 */
package br.com.alvoto.coletor.casos_uso.comum

import br.com.alvoto.coletor.api.comum.ComumApi
import br.com.alvoto.coletor.db.dao.FilialDao
import br.com.alvoto.coletor.modelo.Filial
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AtualizarFiliaisUseCase @Inject constructor(
    private val tabelasAuxiliaresApi: ComumApi,
    private val filialDao: FilialDao
) {

    suspend operator fun invoke(token: String) =
        withContext(Dispatchers.Default) {
                // A null list skips the loop. Any null oid, codigo or nome throws and stops the
                // later inserts, while rows already inserted remain. The DTO's oid becomes codigo
                // and its codigo becomes filial.
                tabelasAuxiliaresApi.listarPorEmpresaUsuarioLogado(token)?.forEach { filialDto ->
                    filialDao.incluirFilial(
                        Filial(
                            codigo = filialDto.oid!!,
                            filial = filialDto.codigo!!,
                            nome = filialDto.nome!!
                        )
                    )
                }
        }
}
