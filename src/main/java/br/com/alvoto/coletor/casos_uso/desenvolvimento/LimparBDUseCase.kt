package br.com.alvoto.coletor.casos_uso.desenvolvimento

import br.com.alvoto.coletor.casos_uso.administracao.CadastrarSenhaAdministradorUseCase
import br.com.alvoto.coletor.config.Ambiente
import br.com.alvoto.coletor.db.ServidorRestMUDao
import br.com.alvoto.coletor.db.dao.UsuarioDao
import br.com.alvoto.coletor.helpers.ColetorUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LimparBDUseCase @Inject constructor(
    private val servidorRestMUDao: ServidorRestMUDao,
    private val usuarioDao: UsuarioDao,
    private val cadastrarSenhaAdministradorUseCase: CadastrarSenhaAdministradorUseCase
) {
    /**
     * Only in the DEV_RESET_W environment: empties the servers, the user and the admin password,
     * so every start is a first use. In any other environment nothing is touched.
     */
    suspend fun zerarBanco() = withContext(Dispatchers.Default) {
        if (ColetorUtils.ambiente == Ambiente.DEV_RESET_W) {
            servidorRestMUDao.excluirTodos()
            usuarioDao.excluir()
            cadastrarSenhaAdministradorUseCase("")
        }
    }
}
