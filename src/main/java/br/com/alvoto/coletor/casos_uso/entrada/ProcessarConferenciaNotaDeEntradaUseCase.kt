/*
 * Sends the locally counted quantities of an entry note's items to the note API, one item at a
 * time. For each item the counted total is held in pendenteDeEnvio. Each stored lot with a
 * positive local count is sent first and subtracted from it, and any remainder is then sent once
 * with no lot. invoke must set the token before enviaItem runs. The first rejected send stops the
 * run and returns false.
 */
package br.com.alvoto.coletor.casos_uso.entrada

import br.com.alvoto.coletor.api.entrada.NotaDeEntradaApi
import br.com.alvoto.coletor.api.entrada.dto.ItemEnvioNotaDto
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.db.dao.LoteNotaDeEntradaDao
import br.com.alvoto.coletor.helpers.ColetorUtils.TIPO_DE_INTEGRACAO_APP_CONFERENCIA_ALVOTO
import br.com.alvoto.coletor.helpers.ColetorUtils.round
import br.com.alvoto.coletor.modelo.entrada.ItemNotaDeEntrada
import br.com.alvoto.coletor.modelo.entrada.LoteNotaDeEntrada
import br.com.alvoto.coletor.modelo.entrada.NotaDeEntradaCompleta
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessarConferenciaNotaDeEntradaUseCase @Inject constructor(
    private val notaDeEntradaApi: NotaDeEntradaApi,
    private val loteNotaDeEntradaDao: LoteNotaDeEntradaDao,
    private val verificaConectividadeUseCase: VerificaConectividadeUseCase,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
) {

    /**
     * Quantity of the current item still unsent. invoke resets it for each item, and enviaItem
     * lowers it only after the API accepts a send.
     */
    private var pendenteDeEnvio: Float = 0F
    lateinit var token: String
    private val tarefa: String = "Processar conferência de Nota"

    private suspend fun enviaItem(
        item: ItemNotaDeEntrada,
        lote: LoteNotaDeEntrada?,
        quantidade: Float
    ): Boolean {
        // Only the first comma-separated product reference is sent, and a null lot sends an empty
        // internal lot code.
        val itemDto = ItemEnvioNotaDto(
            referenciaProduto = item.produto.referencias.split(',')[0],
            unidade = item.unidadeMedida,
            numeroOrdem = item.codigoNota,
            oidTipoIntegracao = TIPO_DE_INTEGRACAO_APP_CONFERENCIA_ALVOTO,
            codigoProduto = item.produto.codigo,
            conferenciaFinalizada = true,
            quantidadeConferida = quantidade,
            loteInterno = lote?.loteInterno ?: ""
        )
        val resposta = notaDeEntradaApi.porNotaEProduto(itemDto, token)!!
        if (resposta.houveErro(tarefa)) return false
        // Reached only on success, so a rejected send leaves the pending amount unchanged.
        pendenteDeEnvio = (pendenteDeEnvio.round() - quantidade.round()).round()
        return true
    }

    suspend operator fun invoke(nfDeEntrada: NotaDeEntradaCompleta): Boolean =
        withContext(Dispatchers.Default) {
            // With no connectivity, nothing is sent and the result is false.
            if (!verificaConectividadeUseCase(false, tarefa)) return@withContext false
            // Throws if there is no logged-in user or the user's token is null.
            token = obterUsuarioLogadoUseCase()?.token!!
            for (item in nfDeEntrada.items) {
                // Processa todos os lotes
                pendenteDeEnvio = item.quantidadeConferidaLocal
                if (item.produto.lotes.isNotEmpty()) {
                    // Each lot code once, and only this item's lots with that code.
                    val listaLotes = item.produto.lotes.split(",").distinct()
                    for (lote in listaLotes) {
                        val lotesDao = loteNotaDeEntradaDao.obterPorLote(lote).filter { it.itemId == item.id }
                        for (loteNota in lotesDao) {
                            // Lots with a zero or negative local count are not sent.
                            if (loteNota.quantidadeConferidaLocal > 0F) {
                                if (!enviaItem(item, loteNota, loteNota.quantidadeConferidaLocal)) return@withContext false
                            }
                        }
                    }
                }
                // Example: 10 counted, with lots of 4 and 3 sent, leaves 3, which is sent here
                // without a lot.
                if (pendenteDeEnvio > 0F) {
                    if (!enviaItem(item, null, pendenteDeEnvio)) return@withContext false
                }
            }
            // True only when every item's sends were accepted, including items that had nothing to
            // send.
            return@withContext true
        }
}
