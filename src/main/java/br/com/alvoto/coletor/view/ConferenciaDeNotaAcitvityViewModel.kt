/*
 * ViewModel for checking an incoming invoice (nota de entrada) item by item. Its init coroutine
 * loads the logged user, the invoice in conferência and that invoice's lots. lancaProduto then
 * matches a scanned code to an invoice item, works out the quantity from pallet, package, lot or
 * minimum-sale rules, and adds it to the local counted quantity of the item and its lot.
 * localizarProduto fills itemLocalizado, loteLocalizado and multiplicador, and atualizaProduto
 * reads them, so the two must run in that order. While itemEmEdicao is set, the next launch
 * replaces the item's total instead of adding to it; adicionaQuantidade and removeQuantidade
 * adjust counts by one step.
 */
package br.com.alvoto.coletor.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.alvoto.coletor.casos_uso.entrada.AtualizarItemNotaDeEntradaUseCase
import br.com.alvoto.coletor.casos_uso.entrada.AtualizarLoteNotaDeEntradaUseCase
import br.com.alvoto.coletor.casos_uso.entrada.ObterLotesNotaDeEntradaUseCase
import br.com.alvoto.coletor.casos_uso.entrada.ObterNotaDeEntradaEmConferenciaUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.helpers.ColetorUtils.obterParametro
import br.com.alvoto.coletor.helpers.ColetorUtils.round
import br.com.alvoto.coletor.helpers.ItemLancado
import br.com.alvoto.coletor.helpers.ProdutoUtils
import br.com.alvoto.coletor.helpers.ProdutoUtils.quantidade
import br.com.alvoto.coletor.helpers.ResultadoLancamento
import br.com.alvoto.coletor.helpers.TipoIdentificado
import br.com.alvoto.coletor.helpers.codigoNaoEncontrado
import br.com.alvoto.coletor.helpers.itemNaoEncontrado
import br.com.alvoto.coletor.modelo.Usuario
import br.com.alvoto.coletor.modelo.carga.ItemPedido
import br.com.alvoto.coletor.modelo.entrada.ItemNotaDeEntrada
import br.com.alvoto.coletor.modelo.entrada.LoteNotaDeEntrada
import br.com.alvoto.coletor.modelo.entrada.NotaDeEntradaCompleta

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.launch

class ConferenciaDeNotaAcitvityViewModel @Inject constructor(
        private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
        private val obterNotaDeEntradaEmConferenciaUseCase: ObterNotaDeEntradaEmConferenciaUseCase,
        private val atualizarItemNotaDeEntradaUseCase: AtualizarItemNotaDeEntradaUseCase,
        private val atualizarLoteNotaDeEntradaUseCase: AtualizarLoteNotaDeEntradaUseCase,
        private val obterLotesNotaDeEntradaUseCase: ObterLotesNotaDeEntradaUseCase
) : ViewModel() {
    /**
     * Set to "S" when either of the two user parameters equals "S", otherwise "N". It stays null
     * until the init coroutine has loaded the user.
     */
    var paramUtilizarDescricaoLonga: String? = null

    private var usuarioLogado: Usuario? = null

    /**
     * Stays null until init finishes. selecionaLote does nothing on null, but localizarProduto and
     * cancelaItem use !! and throw if called earlier.
     */
    var lotes: List<LoteNotaDeEntrada>? = null
    val itemsNota = MutableLiveData<List<ItemNotaDeEntrada>?>(null)
    val notaDeEntrada = MutableLiveData<NotaDeEntradaCompleta?>(null)

    val itemEmEdicao = MutableLiveData<ItemNotaDeEntrada?>(null)
    val itemACancelar = MutableLiveData<ItemNotaDeEntrada?>(null)
    val itemInserido = MutableLiveData<ItemNotaDeEntrada?>(null)

    /**
     * These three fields are working state for one launch. localizarProduto writes them and
     * atualizaProduto, adicionaQuantidade and removeQuantidade read them.
     */
    private var itemLocalizado: ItemNotaDeEntrada? = null
    private var loteLocalizado: LoteNotaDeEntrada? = null

    private var multiplicador = 1f

    /**
     * The user is loaded first because the description parameter depends on it. The invoice is
     * forced with !!, so the coroutine throws if none is in conferência. itemsNota receives the
     * same list object as notaDeEntrada.items, so changes to an item are seen through both.
     */
    init {
        viewModelScope.launch {
            usuarioLogado = obterUsuarioLogadoUseCase.invoke()

            // When parametros is null, let yields null and toString gives "null", which is not
            // "S", so missing parameters end as "N".
            paramUtilizarDescricaoLonga =
                    if (usuarioLogado!!.parametros?.let { it.obterParametro(ColetorUtils.UTILIZAR_DESCRICAO_LONGA_PRODUTOS) }.toString() == "S"
                            || usuarioLogado!!.parametros?.let { it.obterParametro(ColetorUtils.UTILIZAR_DESCRICAO_LONGA_PRODUTOS_POR_FILIAL) }.toString() == "S")
                        "S"
                    else
                        "N"

            itemEmEdicao.value = null
            itemACancelar.value = null
            itemInserido.value = null

            notaDeEntrada.value = obterNotaDeEntradaEmConferenciaUseCase.invoke()!!
            lotes = obterLotesNotaDeEntradaUseCase.invoke()

            itemsNota.value = notaDeEntrada.value?.items
        }
    }

    fun getNfDeEntrada() : NotaDeEntradaCompleta {
        return notaDeEntrada.value!!
    }

    /**
     * Only local counts matter here; ERP-counted quantities are ignored. A null or empty list
     * gives false.
     */
    fun getHouveAlteracoes() : Boolean {
        var alterou = false
        notaDeEntrada.value?.items?.let { itensNota->
            itensNota.forEach { itemNota->
                alterou = alterou || itemNota.quantidadeConferidaLocal > 0f
            }
        }

        return alterou
    }

    /**
     * Throws if the invoice is not loaded yet or has no codigo.
     */
    fun getNumeroOrdem(): Int {
        return notaDeEntrada.value?.dadosNota?.codigo!!
    }

    /**
     * Takes the first lot whose code and item id both match. If none matches, loteLocalizado keeps
     * its old value, so callers clear it before calling.
     */
    private fun selecionaLote(codigoLote: String, itemId: Long) {
        lotes?.forEach { lote ->
            if (lote.lote == codigoLote && lote.itemId == itemId) {
                loteLocalizado = lote
                return
            }
        }
    }

    /**
     * All three state fields are reset first, so a failed lookup leaves no lot or multiplier from
     * the previous scan.
     */
    private fun localizarProduto(codigo: String): TipoIdentificado {
        itemLocalizado = null
        loteLocalizado = null
        multiplicador = 1f

        // In edit mode the scanned code is ignored. The edited item is returned with the
        // multiplier and identification stored on its product, and its lot is looked up by
        // produto.lotes.
        itemEmEdicao.value?.let { itemEdicao ->
            multiplicador = itemEdicao.produto.multiplicador
            lotes!!.forEach {
                if (it.itemId == itemEdicao.id) {
                    selecionaLote(itemEdicao.produto.lotes, itemEdicao.id)
                }
            }

            itemLocalizado = itemEmEdicao.value
            return itemEdicao.produto.identificado
        }
        // One ItemPedido is built per invoice item in the same order, so identificacao.indexItem
        // indexes itensNota directly.
        itemsNota.value?.let { itensNota ->
            val identificacao = ProdutoUtils.localizaItem(
                    codigo, itensNota.map { itemNota ->
                ItemPedido(itemNota.id,0,0,0,
                        itemNota.produto,
                        itemNota.quantidade,
                        itemNota.quantidadeConferidaERP,
                        itemNota.quantidadeConferidaLocal,
                        itemNota.primeiraQuantidadeLancada,
                        TipoIdentificado.INALTERADO)
            },
                    false
            )

            if (identificacao == itemNaoEncontrado) {
                return codigoNaoEncontrado
            } else {
                itemLocalizado = itensNota[identificacao.indexItem]
            }


            // For a pallet code the multiplier comes from the product's pallet quantity table. A
            // zero means no quantity was resolved, so the code counts as not found and the
            // multiplier goes back to 1.
            if (identificacao.item.temPallet) {
                multiplicador = itensNota[identificacao.indexItem].produto.pallets.quantidade(
                        identificacao.pallet,
                        itensNota[identificacao.indexItem].produto.palletsQuantidades
                )
                if (multiplicador == 0f)
                // Formato inválido para pallet :(
                {
                    multiplicador = 1f
                    return codigoNaoEncontrado
                }
            }

            // A code that identifies a lot is only accepted when a lot with that code exists for
            // the same invoice item.
            if (identificacao.item.temLote) {
                selecionaLote(identificacao.lote, itensNota[identificacao.indexItem].id)

                if (loteLocalizado == null) {
                    return codigoNaoEncontrado
                }
            }

            if (identificacao.item == TipoIdentificado.EMBALAGEM) {
                multiplicador = itensNota[identificacao.indexItem].produto.embalagens.quantidade(
                        codigo,
                        itensNota[identificacao.indexItem].produto.embalagensQuantidades
                )
                // A package without a usable quantity is not found, as a pallet above.
                if (multiplicador == 0f) {
                    multiplicador = 1f
                    return codigoNaoEncontrado
                }
            }

            // On success the identification is stored on the product. The edit branch and
            // adicionaQuantidade/removeQuantidade reuse it later, for example loteIdentificado to
            // find the lot again.
            itensNota[identificacao.indexItem].produto.loteIdentificado = identificacao.lote
            itensNota[identificacao.indexItem].produto.multiplicador = multiplicador
            itensNota[identificacao.indexItem].produto.identificado = identificacao.item

            return identificacao.item
        }


        return codigoNaoEncontrado
    }

    /**
     * Returns QUANTIDADE_INVALIDA or SEM_ERROS. The quantity is computed synchronously, and the
     * item and lot changes happen in the coroutine below.
     */
    private fun atualizaProduto(
            item: ItemLancado,
            edicao: Boolean = false
    ): ResultadoLancamento {

        val produto = itemLocalizado!!.produto

        val quantidade: Float = when {
            // Lot example: typed 3 with a minimum sale of 0.5 gives 1.5. Typed 0 gives one minimum
            // sale, or 1 when there is no minimum.
            produto.identificado.comoLote && !edicao -> {
                val multiplicadorLote = if (item.quantidadeLancada > 0f) {
                    item.quantidadeLancada
                } else {
                    1f
                }
                // Lote utiliza o multiplicador sempre do lote
                multiplicadorLote * (if (produto.quantidadeMinimaVenda > 0f) produto.quantidadeMinimaVenda else 1f)
            }
            // Example: with a minimum sale of 6, typed 2 gives 12 and typed 0 gives 6. Typed 2.5
            // has a remainder of 0.5 and is rejected.
            multiplicador == 1f && produto.quantidadeMinimaVenda > 0f && !produto.identificado.ehVolume && !edicao -> {
                // Tem venda mínima e nenhum multiplicador
                // Verifica se a quantidade lançada é múltiplo da venda mínima
                val resto = item.quantidadeLancada.mod(1f)
                // Se não for múltiplo sai fora
                if (resto == 0f) {
                    produto.quantidadeMinimaVenda * (if (item.quantidadeLancada > 0f) item.quantidadeLancada else 1f)
                } else {
                    return ResultadoLancamento.QUANTIDADE_INVALIDA
                }
            }
            // Edit takes the typed value as the new total, with or without lote or minimum sale; the
            // local count is zeroed before it is added.
            edicao -> {
                item.quantidadeLancada
            }
            else -> {
                // Example: a package multiplier of 12 with typed 2 gives 24. With nothing typed
                // and a minimum sale of 6 on a non-volume product, the result is 12 × 6 = 72.
                multiplicador *
                        (if (item.quantidadeLancada > 0f) {
                            item.quantidadeLancada
                        } else if (produto.quantidadeMinimaVenda > 0f && !produto.identificado.ehVolume) {
                            produto.quantidadeMinimaVenda
                        } else {
                            1f
                        })
            }
        }

        // Outside an edit a zero total is rejected. In an edit a zero is accepted and simply
        // clears the item's local count.
        if (quantidade == 0f && !edicao) {
            return ResultadoLancamento.QUANTIDADE_INVALIDA
        }

        val itemNota = itemLocalizado!!
        // Read before any change, so it tells whether the item already had some counted quantity,
        // local or from the ERP. That decides whether itemInserido is raised below.
        val listado =
                itemNota.quantidadeConferidaLocal + itemNota.quantidadeConferidaERP > 0f

        // Se for edição zera a quantidade e redefine novamente (no lote também)
        if (edicao) {
            // The previous local count is taken out of the lot before the item is zeroed, so the
            // new total is not added on top of the old one in either place.
            loteLocalizado?.let { it.quantidadeConferidaLocal -= itemNota.quantidadeConferidaLocal }
            itemNota.quantidadeConferidaLocal = 0f
        }
        // viewModelScope runs on Dispatchers.Main.immediate, so from the main thread this body
        // runs at once until its first suspension. The updated counts are therefore usually in
        // place when this method returns.
        viewModelScope.launch {
            itemNota.quantidadeConferidaLocal =
                    itemNota.quantidadeConferidaLocal +
                            quantidade.round()

            // The first launched quantity is recorded once, outside edits. removeQuantidade uses
            // it as the lowest value it will go down to.
            if (itemNota.primeiraQuantidadeLancada == 0f && !edicao) {
                itemNota.primeiraQuantidadeLancada =
                        itemNota.quantidadeConferidaLocal.round()
            }

            // The lot gets the same rounded amount. loteIdentificado is replaced with the lot's
            // internal code, overwriting the scanned code stored by localizarProduto.
            loteLocalizado?.let { lote ->
                lote.quantidadeConferidaLocal =
                        lote.quantidadeConferidaLocal +
                                quantidade.round()

                // Força o código interno relativo ao codigo de barras lido
                itemNota.produto.loteIdentificado = lote.loteInterno

                // The lot is saved before the item.
                atualizarLoteNotaDeEntradaUseCase(lote)
            }
            atualizarItemNotaDeEntradaUseCase(itemNota)
        }

        // Raised only the first time an item gets any count, so observers can react to a newly
        // listed item.
        if (!edicao && !listado) {
            // Se não foi localizado e lançado
            itemInserido.value = itemLocalizado
        }

        return ResultadoLancamento.SEM_ERROS
    }

    fun lancaProduto(item: ItemLancado): ResultadoLancamento {
        // An empty code is reported as not found without touching any state.
        if (item.codigo.isEmpty()) {
            return ResultadoLancamento.NAO_LOCALIZADO
        }

        val identificado =
                localizarProduto(item.codigo)
        // The edit flag is read after localizarProduto, which still needs itemEmEdicao. It is then
        // cleared even when the code is not found, so edit mode lasts for a single launch.
        val edicao = itemEmEdicao.value != null
        itemEmEdicao.value = null

        if (identificado == codigoNaoEncontrado) {
            return ResultadoLancamento.NAO_LOCALIZADO
        }


        val produto = itemLocalizado?.produto!!
        val resultadoValidacao =
                ProdutoUtils.validaLancamentoProduto(item, produto)

        // A quantity that is not a multiple of the minimum is tolerated here only without a
        // multiplier and outside an edit, because atualizaProduto checks that case itself; with a
        // package or pallet multiplier, or as an edited total, it is returned as an error.
        val semMultiplicador =
                resultadoValidacao == ResultadoLancamento.QUANTIDADE_NAO_E_MULTIPLO_DA_MINIMA &&
                        multiplicador == 1f && !edicao

        // Any other validation failure is returned as is and nothing changes. For example, a
        // non-multiple quantity scanned as a 12-unit package is returned as
        // QUANTIDADE_NAO_E_MULTIPLO_DA_MINIMA.
        val erro = !semMultiplicador && resultadoValidacao != ResultadoLancamento.SEM_ERROS

        if (erro) {
            return resultadoValidacao
        }

        return atualizaProduto(item, edicao)
    }

    /**
     * Only publishes the item for observers. The quantities are zeroed by cancelaItem.
     */
    fun cancelaConferencia(item: ItemNotaDeEntrada) {
        itemACancelar.value = item
    }

    fun editarConferencia(item: ItemNotaDeEntrada) {
        itemEmEdicao.value = item
    }

    /**
     * Relaunches the edited item's own product code with the new total. With no item in edit,
     * nothing changes and SEM_ERROS is returned.
     */
    fun alteraItemNota(novaQuantidade: Float): ResultadoLancamento {
        itemEmEdicao.value?.let { itemEdicao ->
            return lancaProduto(ItemLancado(itemEdicao.produto.codigo, novaQuantidade))
        }
        return ResultadoLancamento.SEM_ERROS
    }

    /**
     * Zeros the local count of the item and of every lot with its id, saving each one. The lot
     * pass runs only when produto.lotes is not empty and throws if lotes is still null. The
     * product's identification fields are left as they are.
     */
    suspend fun cancelaItem(item: ItemNotaDeEntrada) {
        // Zera Quantidades para todos os lotes do produto
        if (item.produto.lotes.isNotEmpty()) {
            lotes!!.forEach { lote ->
                if (lote.itemId == item.id) {
                    lote.quantidadeConferidaLocal = 0f
                    atualizarLoteNotaDeEntradaUseCase(lote)
                }
            }
        }
        item.quantidadeConferidaLocal = 0f
        item.primeiraQuantidadeLancada = 0.0f

        atualizarItemNotaDeEntradaUseCase(item)
    }

    // Salva novas informações
    private fun atualizaItem(item: ItemNotaDeEntrada) {
        // Se a quantidade for Zero
        if (item.quantidadeConferidaLocal == 0f) {
            item.produto.multiplicador = 1f
            item.produto.identificado = TipoIdentificado.INALTERADO
            item.produto.loteIdentificado = ""
        }
        viewModelScope.launch {
            atualizarItemNotaDeEntradaUseCase(item)
        }
    }

    /**
     * item é o Item da Nota
     */
    fun adicionaQuantidade(item: ItemNotaDeEntrada, embalagem: Boolean) {

        loteLocalizado = null
        if (item.produto.loteIdentificado.isNotEmpty()) {
            selecionaLote(item.produto.loteIdentificado, item.id)
        }

        // A utilização da embalagem não faz sentido na análise da quantidade mínima de venda
        val novaQuantidade = when {
            embalagem ->
                item.quantidadeConferidaLocal + item.produto.multiplicador
            item.produto.quantidadeMinimaVenda > 0f ->
                item.quantidadeConferidaLocal + item.produto.quantidadeMinimaVenda
            else ->
                item.quantidadeConferidaLocal + 1
        }

        val conferido = item.quantidadeConferidaLocal
        item.quantidadeConferidaLocal = novaQuantidade

        loteLocalizado?.let { lote ->
            lote.quantidadeConferidaLocal += novaQuantidade - conferido
            viewModelScope.launch {
                atualizarLoteNotaDeEntradaUseCase(lote)
            }
        }

        atualizaItem(item)
    }

    /**
     * Takes away one step, but not below the first launched quantity. That floor drops to 0 once
     * the ERP has counted the item, and it is also 0 for the minimum-sale step when no first
     * quantity exists. Example: from 30 with first 12 and minimum sale 6 the count becomes 24;
     * from 12 it stays 12, which is still saved and returns true. Returns false, with no change,
     * when nothing is counted locally.
     */
    fun removeQuantidade(item: ItemNotaDeEntrada, embalagem: Boolean): Boolean {

        loteLocalizado = null
        if (item.produto.loteIdentificado.isNotEmpty()) {
            selecionaLote(item.produto.loteIdentificado, item.id)
        }

        if (item.quantidadeConferidaLocal > 0f) {
            val primeiraQuantidadeLancada =
                if (item.quantidadeConferidaERP > 0f) 0f else item.primeiraQuantidadeLancada
            // A utilização da embalagem não faz sentido na análise da quantidade mínima de venda
            val novaQuantidade = when {
                embalagem ->
                    max(
                            item.quantidadeConferidaLocal - item.produto.multiplicador,
                            primeiraQuantidadeLancada
                    )
                item.produto.quantidadeMinimaVenda > 0f ->
                    if (primeiraQuantidadeLancada > 0f)
                        max(
                                item.quantidadeConferidaLocal - item.produto.quantidadeMinimaVenda,
                                primeiraQuantidadeLancada
                        )
                    else
                        max(
                                item.quantidadeConferidaLocal - item.produto.quantidadeMinimaVenda,
                                0f
                        )
                else ->
                    max(
                            item.quantidadeConferidaLocal - 1,
                            primeiraQuantidadeLancada
                    )
            }

            val conferido = item.quantidadeConferidaLocal
            item.quantidadeConferidaLocal = novaQuantidade

            // The lot loses exactly the amount the item lost, so the lot and item counts stay in
            // step.
            loteLocalizado?.let { lote ->
                lote.quantidadeConferidaLocal -= conferido - novaQuantidade
                viewModelScope.launch {
                    atualizarLoteNotaDeEntradaUseCase(lote)
                }
            }

            atualizaItem(item)
            return true
        }
        return false
    }
}
