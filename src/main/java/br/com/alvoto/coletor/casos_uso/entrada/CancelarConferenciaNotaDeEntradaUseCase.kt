/*
 * Cancels an entry note's conference in a fixed order: check connectivity, ask the server to set
 * the order back to awaiting conference, then call its exclusivity control. Local entry notes are
 * cleared only if both server calls succeed.
 */
package br.com.alvoto.coletor.casos_uso.entrada

import br.com.alvoto.coletor.api.entrada.NotaDeEntradaApi
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.db.dao.NotaDeEntradaDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelarConferenciaNotaDeEntradaUseCase @Inject constructor(
    val notaDeEntradaDao: NotaDeEntradaDao,
    val verificaConectividadeUseCase: VerificaConectividadeUseCase,
    val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
    val notaDeEntradaApi: NotaDeEntradaApi,
) {
    suspend operator fun invoke(
        numeroOrdem: Int,
    ): Boolean {
        return withContext(Dispatchers.Default) {
            val tarefa = "Cancelar Confer\u00eancia"
            val disponivel = verificaConectividadeUseCase(
                false,
                tarefa,
            )
            // When offline, returns false before any server call or database change.
            if (!disponivel) return@withContext false

            // If there is no logged user or no token, or if an API response below is null, this
            // throws instead of returning false.
            val token = obterUsuarioLogadoUseCase()?.token!!
            val resposta = notaDeEntradaApi.alterarStatusParaAgConferencia(
                numeroOrdem,
                token,
            )!!
            if (resposta.houveErro(tarefa)) {
                return@withContext false
            }

            val respostaExclusividade = notaDeEntradaApi.controleExclusividade(
                numeroOrdem,
                token,
            )!!
            // If this step fails, it returns false after the status has already changed on the
            // server, and the local notes are kept.
            if (respostaExclusividade.houveErro("Desbloqueio de NF")) {
                return@withContext false
            }

            notaDeEntradaDao.excluirTudo()

            // Returns true only if the note count reads zero after the wipe.
            notaDeEntradaDao.notasEmConferencia() == 0
        }
    }
}
