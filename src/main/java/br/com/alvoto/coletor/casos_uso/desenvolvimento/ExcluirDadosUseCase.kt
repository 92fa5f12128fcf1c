/*
 * Deletes one chosen group of locally stored data on Dispatchers.Default. The use case only picks
 * which DAO calls to make for the option and leaves the deleting to those DAOs.
 */
package br.com.alvoto.coletor.casos_uso.desenvolvimento

import br.com.alvoto.coletor.db.dao.CargaPedidoDao
import br.com.alvoto.coletor.db.dao.FilialDao
import br.com.alvoto.coletor.db.dao.NotaDeEntradaDao
import br.com.alvoto.coletor.db.dao.UsuarioDao

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExcluirDadosUseCase @Inject constructor(
    private val notaDeEntradaDao: NotaDeEntradaDao,
    private val cargaPedidoDao: CargaPedidoDao,
    private val usuarioDao: UsuarioDao,
    private val filialDao: FilialDao,
    private val limparBDUseCase: LimparBDUseCase
) {
    /**
     * opcao: 1 = notas de entrada, 2 = cargas e pedidos, 4 = autenticação (user and branches).
     * Any other value deletes nothing.
     */
    suspend operator fun invoke(opcao: Int) = withContext(Dispatchers.Default) {
        when (opcao) {
            1 -> notaDeEntradaDao.excluirTudo()
            2 -> cargaPedidoDao.excluirTudo()
            // Two calls run in order, first the user and then the branches; if the first call
            // throws, the branches are not deleted.
            4 -> {
                usuarioDao.excluir()
                filialDao.excluirTudo()
            }
        }
    }
}
