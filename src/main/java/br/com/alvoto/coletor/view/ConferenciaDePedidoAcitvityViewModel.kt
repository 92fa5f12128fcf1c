/*
 * Tracks how an order is checked against scanned codes. On creation it loads the order, its lots
 * and the logged-in user, then builds one runtime entry per item, or one per comma-separated lot
 * code when the item has lots. A read goes through lancaProduto: localizarProduto picks the entry
 * and sets itemLocalizado and multiplicador, the amount is validated, and atualizaProduto adds it
 * and persists the item and lot from a coroutine. Manual steps, edits and cancels change the
 * item's and the lot's local counts by the same delta. Methods that use usuarioLogado or the
 * entries need the init coroutine to have finished.
 */
package br.com.alvoto.coletor.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.alvoto.coletor.casos_uso.carga.AtualizarItemPedidoUseCase
import br.com.alvoto.coletor.casos_uso.carga.AtualizarLotePedidoUseCase
import br.com.alvoto.coletor.casos_uso.carga.ObterLotesPedidoUseCase
import br.com.alvoto.coletor.casos_uso.carga.ObterPedidoEmConferenciaUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.helpers.ColetorDialogs
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.helpers.ColetorUtils.obterParametro
import br.com.alvoto.coletor.helpers.ColetorUtils.round
import br.com.alvoto.coletor.helpers.IdentificacaoRespostaItem
import br.com.alvoto.coletor.helpers.ItemLancado
import br.com.alvoto.coletor.helpers.ProdutoUtils
import br.com.alvoto.coletor.helpers.ProdutoUtils.quantidade
import br.com.alvoto.coletor.helpers.ResultadoLancamento
import br.com.alvoto.coletor.helpers.TipoIdentificado
import br.com.alvoto.coletor.helpers.codigoNaoEncontrado
import br.com.alvoto.coletor.helpers.itemNaoEncontrado
import br.com.alvoto.coletor.modelo.Produto
import br.com.alvoto.coletor.modelo.Usuario
import br.com.alvoto.coletor.modelo.carga.CargaPedidoCompleto
import br.com.alvoto.coletor.modelo.carga.ItemPedido
import br.com.alvoto.coletor.modelo.carga.LotePedido

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.launch

/**
 * Built by injection. The two update use cases are internal rather than private, so other code in
 * the same module can reach them.
 */
class ConferenciaDePedidoAcitvityViewModel @Inject constructor(
    private val obterPedidoEmConferenciaUseCase: ObterPedidoEmConferenciaUseCase,
    internal val atualizarItemPedidoUseCase: AtualizarItemPedidoUseCase,
    internal val atualizarLotePedidoUseCase: AtualizarLotePedidoUseCase,
    private val obterLotesPedidoUseCase: ObterLotesPedidoUseCase,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase
) : ViewModel() {

    /**
     * Stays null until init finishes; while it is null, localizarProduto answers
     * codigoNaoEncontrado.
     */
    val itemsPedido = MutableLiveData<List<ItemPedidoRuntime>>(null)
    /**
     * Null until init loads the order; numeroPedido and numeroCarga throw on !! before then.
     */
    val cargaPedido = MutableLiveData<CargaPedidoCompleto>(null)
    /**
     * While set, the next lancaProduto skips the search, reuses this entry and runs as an edit;
     * lancaProduto clears it on its first pass.
     */
    val itemEmEdicao = MutableLiveData<ItemPedidoRuntime>(null)
    /**
     * Set only by cancelarConferencia, for observers to act on.
     */
    val itemACancelar = MutableLiveData<ItemPedidoRuntime>(null)
    /**
     * Every lot of the order, loaded once in init and matched to items by itemId and by code.
     */
    var lotes: List<LotePedido>? = null
    /**
     * "S" when either of the two description parameters is "S", otherwise "N"; null until init has
     * read the user.
     */
    var paramUtilizarDescricaoLonga: String? = null

    /**
     * The entry chosen by the last localizarProduto; atualizaProduto dereferences it with !!.
     */
    private var itemLocalizado: ItemPedidoRuntime? = null
    /**
     * Units counted per read: 1 for a plain read, the pallet or packaging quantity otherwise.
     * Reset to 1 at the start of every search.
     */
    private var multiplicador = 1.0f
    private var usuarioLogado: Usuario? = null

    val numeroPedido: Int get() = cargaPedido.value?.dadosPedido?.numeroPedido!!
    val numeroCarga: Int get() = cargaPedido.value?.dadosPedido?.numeroCarga!!

    /**
     * True when any item has a positive local count; false when no order is loaded.
     */
    val houveAlteracoes: Boolean get() {
        var houve = false
        cargaPedido.value?.items?.forEach {
            houve = houve || it.quantidadeConferidaLocal > 0f
        }
        return houve
    }

    /**
     * Once ha turns true, later items are skipped, so the result is true as soon as one item is
     * not complete. Example with local changes: quantity 10, ERP 4, local 6 gives 10 == 10, so
     * that item is complete. With no items the result is false.
     */
    val pedidosParciais: Boolean get() {
        var ha = false
        // Read once here so the getter is not evaluated again for every item.
        val houveAlteracoes = houveAlteracoes
        cargaPedido.value?.items?.forEach {
            if (!ha) {
                ha = true
                if ((houveAlteracoes && (it.quantidadeConferidaLocal + it.quantidadeConferidaERP).round() == it.quantidade.round()) ||
                    (!houveAlteracoes && it.quantidadeConferidaERP == it.quantidade)
                ) {
                    ha = false
                }
            }
        }
        return ha
    }

    /**
     * True when any item's rounded local plus ERP count exceeds its rounded ordered quantity;
     * later items are not compared after the first hit.
     */
    val pedidoUltrapassaConferencia: Boolean get() {
        var ha = false
        cargaPedido.value?.items?.forEach {
            if (!ha) {
                ha = (it.quantidadeConferidaLocal + it.quantidadeConferidaERP).round() > it.quantidade.round()
            }
        }
        return ha
    }

    /**
     * Returns the identification type, or codigoNaoEncontrado. On success it also sets
     * itemLocalizado and multiplicador and stores the lot, multiplier and type on the product.
     */
    private fun localizarProduto(codigo: String): TipoIdentificado {
        itemLocalizado = null
        multiplicador = 1.0f

        // In edit mode the code is not searched again; the entry's stored multiplier and type are
        // reused.
        itemEmEdicao.value?.let {
            val item = it.item
            multiplicador = item.produto.multiplicador
            itemLocalizado = itemEmEdicao.value
            return item.produto.identificado
        }

        val itens = itemsPedido.value ?: return codigoNaoEncontrado
        // Search copies keep the entries' order, so the indexItem returned by localizaItem also
        // indexes itens. An entry whose item has no local count gets its ultimaIdentificacao
        // reset, so any label kind is accepted again.
        val listaBusca = itens.map { itemRT: ItemPedidoRuntime ->
            if (itemRT.item.quantidadeConferidaLocal == 0f)
                itemRT.item.ultimaIdentificacao = TipoIdentificado.INALTERADO
            ItemPedido(
                itemRT.item.id,
                0,
                0,
                0,
                itemRT.item.produto,
                itemRT.item.quantidade,
                itemRT.item.quantidadeConferidaERP,
                itemRT.item.quantidadeConferidaLocal,
                itemRT.item.primeiraQuantidadeLancada,
                TipoIdentificado.INALTERADO
            )
        }

        var identificacao = ProdutoUtils.localizaItem(
            codigo,
            listaBusca,
            usuarioLogado!!.parametros?.let {
                it.obterParametro(
                    ColetorUtils.TRATAR_LEITURA_PRODUTO_COM_CONTROLE_LOTE_PELO_CODIGO_REFERENCIA_NA_SAIDA
                )
            } == "S"
        )
        // The search's not-found value is translated into the value that lancaProduto checks.
        if (identificacao == itemNaoEncontrado) return codigoNaoEncontrado

        if (identificacao.item.temLote) {
            // localizaItem answers the item's first entry; a lot-bearing read goes on with the entry
            // of the same item whose lot holds the lot read, and is not found when there is none.
            val indexLote = itens.indexOfFirst { it.item === itens[identificacao.indexItem].item && (it.lote?.lote ?: "").contains(identificacao.lote) }
            if (indexLote == -1) return codigoNaoEncontrado
            // Keeps the lot, pallet and type of the read and replaces only the index with the
            // matching lot entry.
            identificacao = IdentificacaoRespostaItem(identificacao.lote, identificacao.pallet, identificacao.item, indexLote)
        }

        if (itens[identificacao.indexItem].item.ultimaIdentificacao == TipoIdentificado.LOTE &&
            identificacao.item != TipoIdentificado.LOTE
        ) {
            ColetorDialogs.exibeErro("Este produto deve ser conferido através das etiquetas que identificam o número do lote. Se desejar conferi-lo através de uma etiqueta sem identificação do número do lote, você deve excluir a quantidade conferida.")
            return codigoNaoEncontrado
        }

        // The converse: an item already counted through a non-lot label refuses lot labels.
        if (itens[identificacao.indexItem].item.ultimaIdentificacao != TipoIdentificado.INALTERADO &&
            itens[identificacao.indexItem].item.ultimaIdentificacao != TipoIdentificado.LOTE &&
            identificacao.item == TipoIdentificado.LOTE
        ) {
            ColetorDialogs.exibeErro("Este produto deve ser conferido através das etiquetas que contêm código EAN. Se desejar conferi-lo através de uma etiqueta com identificação do número do lote, você deve excluir a quantidade conferida.")
            return codigoNaoEncontrado
        }

        // Entries without a lot skip the capacity check.
        val lote = itens[identificacao.indexItem].lote?.lote ?: ""
        if (lote != "") {
            // Refuses the read when one more sale unit times multiplier would exceed the lot,
            // while the item itself still has room. Example: lot 5, entry counts 5, minimum 1,
            // multiplier 1 gives 5 < 6, so the read is refused if the item's ordered quantity is
            // at least its own total plus 1.
            if (itens[identificacao.indexItem].lote!!.quantidade <
                (itens[identificacao.indexItem].quantidadeConferidaLocal.round() + itens[identificacao.indexItem].quantidadeConferidaERP.round() + (itens[identificacao.indexItem].item.produto.quantidadeMinimaVenda * multiplicador)).round() &&
                itens[identificacao.indexItem].quantidade >= (itens[identificacao.indexItem].item.quantidadeConferidaLocal.round() + itens[identificacao.indexItem].item.quantidadeConferidaERP.round() + (itens[identificacao.indexItem].item.produto.quantidadeMinimaVenda * multiplicador)).round()
            ) return codigoNaoEncontrado
        }

        // Stored so that the next reads are checked at 141 and 148.
        itens[identificacao.indexItem].item.ultimaIdentificacao = identificacao.item
        itemLocalizado = itens[identificacao.indexItem]

        // For a pallet read the multiplier becomes that pallet's quantity from the product's
        // tables.
        if (identificacao.item.temPallet) {
            multiplicador = itens[identificacao.indexItem].item.produto.pallets.quantidade(
                identificacao.pallet,
                itens[identificacao.indexItem].item.produto.palletsQuantidades
            )
        }

        // For a packaging read the multiplier comes from the packaging matching the code. This
        // runs after the pallet step, so it wins when both apply.
        if (identificacao.item.comoEmbalagem) {
            multiplicador = itens[identificacao.indexItem].item.produto.embalagens.quantidade(
                codigo,
                itens[identificacao.indexItem].item.produto.embalagensQuantidades
            )
        }
        itens[identificacao.indexItem].item.produto.loteIdentificado = identificacao.lote
        itens[identificacao.indexItem].item.produto.multiplicador = multiplicador
        itens[identificacao.indexItem].item.produto.identificado = identificacao.item
        return identificacao.item
    }

    private fun atualizaProduto(
        item: ItemLancado,
        edicao: Boolean = false
    ): ResultadoLancamento {
        val produto = itemLocalizado!!.item.produto

        // For a plain read with a minimum sale unit, a fractional amount must be a multiple of
        // that minimum. A typed 4 with minimum 2 counts as 4. A typed 3 counts as 3 units, so 6.
        // Nothing typed counts as 2.
        val quantidade = if (multiplicador == 1.0f && produto.quantidadeMinimaVenda > 0f) {
            val resto = item.quantidadeLancada.mod(1.0f)
            if (resto != 0.0f && item.quantidadeLancada.mod(produto.quantidadeMinimaVenda) != 0.0f) {
                return ResultadoLancamento.QUANTIDADE_INVALIDA
            }
            if (item.quantidadeLancada != 0f && item.quantidadeLancada.mod(produto.quantidadeMinimaVenda) == 0.0f) {
                if (item.quantidadeLancada > 0f) item.quantidadeLancada else 1f
            } else {
                produto.quantidadeMinimaVenda * (if (item.quantidadeLancada > 0f) item.quantidadeLancada else 1f)
            }
        } else {
            // An edit takes the typed amount as is, and 0 clears the entry. A fresh read uses the
            // typed amount, else the minimum, else 1, times multiplier. For example, a pallet of
            // 40 with nothing typed gives 40.
            if (edicao) {
                item.quantidadeLancada
            } else {
                (if (item.quantidadeLancada > 0f) item.quantidadeLancada else if (produto.quantidadeMinimaVenda > 0f) produto.quantidadeMinimaVenda else 1f) * multiplicador
            }
        }

        // Zero passes only during an edit.
        if (quantidade == 0.0f && !edicao)
            return ResultadoLancamento.QUANTIDADE_INVALIDA

        val itemRT = itemLocalizado!!
        // Captured before the edit takes off this entry's share (the lot's, when it has one), so
        // the lot ends at the typed amount and the item keeps its other lots' counts. Outside an
        // edit the lot grows by exactly the added amount.
        val qtdeConferidaAtual = itemRT.item.quantidadeConferidaLocal

        // Done before the coroutine, so the item no longer counts this entry's old share when the
        // new amount is added.
        if (edicao) {
            itemRT.item.quantidadeConferidaLocal -= itemRT.quantidadeConferidaLocal
        }

        // viewModelScope dispatches on Dispatchers.Main.immediate. Called from the main thread,
        // the count changes below run before launch returns, up to the first suspending use case.
        viewModelScope.launch {
            itemRT.item.quantidadeConferidaLocal += quantidade.round()

            // Records the first amount only on a fresh read of an entry that has none yet.
            if (itemRT.primeiraQuantidadeLancada == 0.0f && !edicao)
                itemRT.item.primeiraQuantidadeLancada =
                    itemRT.item.quantidadeConferidaLocal.round()

            itemRT.lote?.let {
                // Example: the item has 7, this lot 3 and another lot 4, and the entry is edited
                // to 5. The item goes 7 - 3 + 5 = 9, and the lot goes 3 - 7 + 9 = 5.
                it.quantidadeConferidaLocal -= qtdeConferidaAtual
                it.quantidadeConferidaLocal += itemRT.item.quantidadeConferidaLocal
                atualizarLotePedidoUseCase.invoke(it)
            }

            // The item is persisted after its lot.
            atualizarItemPedidoUseCase.invoke(itemRT.item)
        }
        return ResultadoLancamento.SEM_ERROS
    }

    /**
     * Applies a read, possibly over several passes. With the lot parameter on, an amount larger
     * than the found lot is capped to that lot and the rest is searched again. A failing pass
     * returns its own result after earlier passes were already applied.
     */
    fun lancaProduto(item: ItemLancado): ResultadoLancamento {
        var quantidadeLancamentoRestante = item.quantidadeLancada
        lateinit var resultadoLancamento: ResultadoLancamento

        do {
            if (item.codigo.isEmpty()) return ResultadoLancamento.NAO_LOCALIZADO

            item.quantidadeLancada = quantidadeLancamentoRestante
            val identificado = localizarProduto(item.codigo)
            // Read before clearing, so only the first pass can be an edit.
            val edicao = itemEmEdicao.value != null
            itemEmEdicao.value = null
            if (identificado == codigoNaoEncontrado) return ResultadoLancamento.NAO_LOCALIZADO

            val produto = itemLocalizado?.item?.produto!!

            // Caps the pass at the lot's quantity. Example: typed 10 on a lot of 6 applies 6 and
            // leaves 4 for the next pass.
            if (usuarioLogado!!.parametros?.let {
                    it.obterParametro(
                        ColetorUtils.TRATAR_LEITURA_PRODUTO_COM_CONTROLE_LOTE_PELO_CODIGO_REFERENCIA_NA_SAIDA
                    )
                } == "S") {
                if (itemLocalizado?.lote != null) {
                    if (itemLocalizado?.lote?.quantidade!! < item.quantidadeLancada)
                        item.quantidadeLancada = itemLocalizado?.lote?.quantidade!!
                }
            }

            var validacaoLancamento = ProdutoUtils.validaLancamentoProduto(item, produto)
            // For plain reads the minimum-unit check is left to atualizaProduto, which turns whole
            // non-multiples into multiples of the minimum.
            if (validacaoLancamento == ResultadoLancamento.QUANTIDADE_NAO_E_MULTIPLO_DA_MINIMA) {
                if (multiplicador == 1f) {
                    validacaoLancamento = ResultadoLancamento.SEM_ERROS
                }
            }

            if (validacaoLancamento != ResultadoLancamento.SEM_ERROS) return validacaoLancamento

            // With the parameter off the remainder is 0, so the loop runs once.
            quantidadeLancamentoRestante = if (usuarioLogado!!.parametros?.let {
                it.obterParametro(
                    ColetorUtils.TRATAR_LEITURA_PRODUTO_COM_CONTROLE_LOTE_PELO_CODIGO_REFERENCIA_NA_SAIDA
                )
            } == "S") quantidadeLancamentoRestante - item.quantidadeLancada else 0.0f

            resultadoLancamento = atualizaProduto(item, edicao)
        } while (quantidadeLancamentoRestante > 0)

        return resultadoLancamento
    }

    /**
     * Steps the local count down by one packaging, one minimum unit or 1. It never goes below the
     * first launched amount, or below 0 when ERP already counted. Returns false only when nothing
     * was counted locally. Example: count 5, minimum 2, first 3 gives 3; the next call stays at 3
     * and still returns true.
     */
    fun removeQuantidade(itemRT: ItemPedidoRuntime, embalagem: Boolean): Boolean {
        val item = itemRT.item
        val produto = item.produto
        val conferido = item.quantidadeConferidaLocal
        if (item.quantidadeConferidaLocal > 0) {
            val primeiraQuantidadeLancada =
                if (item.quantidadeConferidaERP > 0) 0.0f else item.primeiraQuantidadeLancada
            val novaQuantidade = if (embalagem)
                max(item.quantidadeConferidaLocal - produto.multiplicador, primeiraQuantidadeLancada)
            else if (produto.quantidadeMinimaVenda > 0)
                if (primeiraQuantidadeLancada > 0)
                    max(
                        item.quantidadeConferidaLocal - produto.quantidadeMinimaVenda,
                        primeiraQuantidadeLancada
                    )
                else
                    max(item.quantidadeConferidaLocal - produto.quantidadeMinimaVenda, 0.0f)
            else
                max(item.quantidadeConferidaLocal - 1, item.primeiraQuantidadeLancada)

            // The lot moves by the same delta. Nothing is persisted when the count did not change.
            if (novaQuantidade != conferido) {
                itemRT.lote?.let {
                    it.quantidadeConferidaLocal -= conferido - novaQuantidade
                }
                item.quantidadeConferidaLocal = novaQuantidade
                atualizaItem(itemRT)
            }
            return true
        } else
            return false
    }

    /**
     * Steps up by the same kinds of unit as removeQuantidade. No limit against the ordered
     * quantity is applied here.
     */
    fun adicionaQuantidade(itemRT: ItemPedidoRuntime, embalagem: Boolean) {
        val item = itemRT.item
        val produto = item.produto
        val conferido = item.quantidadeConferidaLocal
        val novaQuantidade = if (embalagem)
            item.quantidadeConferidaLocal + produto.multiplicador
        else if (produto.quantidadeMinimaVenda > 0)
            item.quantidadeConferidaLocal + produto.quantidadeMinimaVenda
        else
            item.quantidadeConferidaLocal + 1
        if (novaQuantidade != conferido) {
            itemRT.lote?.let {
                it.quantidadeConferidaLocal += novaQuantidade - conferido
            }
            item.quantidadeConferidaLocal = novaQuantidade
            atualizaItem(itemRT)
        }
    }

    fun cancelarConferencia(item: ItemPedidoRuntime) {
        itemACancelar.value = item
    }

    /**
     * Makes the next lancaProduto, usually through alteraItemPedido, replace this entry's share
     * instead of adding to it.
     */
    fun editarConferencia(item: ItemPedidoRuntime) {
        itemEmEdicao.value = item
    }

    /**
     * Relaunches the entry's product code with the new amount. Because itemEmEdicao is set, the
     * search is skipped and the amount replaces the entry's share. Without an entry in edit it
     * returns SEM_ERROS and changes nothing.
     */
    fun alteraItemPedido(
        novaQuantidade: Float,
    ): ResultadoLancamento {
        itemEmEdicao.value?.let {
            val itemPedido = it.item
            return lancaProduto(ItemLancado(itemPedido.produto.codigo, novaQuantidade))
        }
        return ResultadoLancamento.SEM_ERROS
    }

    /**
     * With a lot, only this entry's share leaves both the lot and the item. Without one, the
     * item's whole local count is cleared. The lot is persisted before the item.
     */
    suspend fun cancelaItem(item: ItemPedidoRuntime) {
        var quantidadeConferidaLocalLote: Float? = null
        item.lote?.let {
            quantidadeConferidaLocalLote = item.quantidadeConferidaLocal
            it.quantidadeConferidaLocal -= item.quantidadeConferidaLocal
            atualizarLotePedidoUseCase.invoke(it)
        }

        item.item.quantidadeConferidaLocal =
            item.item.quantidadeConferidaLocal -
                    (quantidadeConferidaLocalLote
                        ?: item.item.quantidadeConferidaLocal)

        item.item.primeiraQuantidadeLancada = 0.0f

        atualizarItemPedidoUseCase.invoke(item.item)
    }

    /**
     * At zero, the product's multiplier and type go back to defaults, so later steps and edits
     * stop reusing the last read's packaging or pallet.
     */
    private fun atualizaItem(itemRT: ItemPedidoRuntime) {
        val item = itemRT.item

        if (item.quantidadeConferidaLocal == 0.0f) {
            item.produto.multiplicador = 1.0f
            item.produto.identificado = TipoIdentificado.INALTERADO
        }

        viewModelScope.launch {
            atualizarItemPedidoUseCase.invoke(item)
            itemRT.lote?.let { atualizarLotePedidoUseCase.invoke(it) }
        }
    }

    /**
     * Order of the loads matters: lots must be present before entries are built, and the user
     * before the parameters are read.
     */
    init {
        viewModelScope.launch {
            cargaPedido.value = obterPedidoEmConferenciaUseCase.invoke()
            this@ConferenciaDePedidoAcitvityViewModel.lotes = obterLotesPedidoUseCase.invoke()
            usuarioLogado = obterUsuarioLogadoUseCase.invoke()

            paramUtilizarDescricaoLonga =
                if (usuarioLogado!!.parametros?.let {
                        it.obterParametro(
                            ColetorUtils.UTILIZAR_DESCRICAO_LONGA_PRODUTOS
                        )
                    } == "S")
                    "S"
                else {
                    if (usuarioLogado!!.parametros?.let {
                            it.obterParametro(
                                ColetorUtils.UTILIZAR_DESCRICAO_LONGA_PRODUTOS_POR_FILIAL
                            )
                        } == "S")
                        "S"
                    else
                        "N"
                }

            // Built locally and posted once at the end, so observers never see a partial list.
            val itemsCompletos: MutableList<ItemPedidoRuntime> = mutableListOf()
            cargaPedido.value?.items?.let { items ->
                items.forEach {
                    // Lot entries always get the unit "UN". An item without lots gets "EMB" when
                    // its product's stored type counts as packaging. Example: lots "A1,B2" yield
                    // two entries for the same item.
                    if (it.produto.lotes.isNotEmpty()) {
                        // Each comma-separated lot code becomes its own entry, paired with the
                        // first lot of this item whose code contains it, or with no lot if there
                        // is none.
                        it.produto.lotes.split(',').forEach { codigoLote ->
                            val lote: LotePedido? =
                                lotes?.firstOrNull { lote -> lote.lote.contains(codigoLote) && lote.itemId == it.id }
                            itemsCompletos.add(
                                ItemPedidoRuntime(
                                    it,
                                    lote,
                                    "UN"
                                )
                            )
                        }
                    } else
                        itemsCompletos.add(
                            ItemPedidoRuntime(
                                it,
                                null,
                                if (it.produto.identificado.comoEmbalagem) "EMB" else "UN"
                            )
                        )
                }
            }

            itemsPedido.value = itemsCompletos
        }
    }
}
