/*
 * Drives an inventory counting screen. A code is typed or captured into edBuscaCodigoDeBarras,
 * optionally after a quantity and an asterisk. The view model resolves it to a position and an
 * identification type, and the code checks it, turns it into a quantity and adds that quantity to
 * the stored record for the product and lot. The record is then copied back into the listing
 * before the adapter refilters. The branch spinner's default entry triggers the first data load,
 * and observers on the view model's LiveData open the edit popup, clear or flag stored items and
 * refilter whenever a filter changes.
 */
package br.com.alvoto.coletor.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.R
import br.com.alvoto.coletor.casos_uso.comum.ObterFiliaisUseCase
import br.com.alvoto.coletor.casos_uso.inventario.ApagarTodosContadosColetorUseCase
import br.com.alvoto.coletor.casos_uso.inventario.AtualizarProdutoInventariadoContadoUseCase
import br.com.alvoto.coletor.casos_uso.inventario.ObterProdutoInventariadoContadoUseCase
import br.com.alvoto.coletor.casos_uso.inventario.ObterQuantidadeProdutosInventariadoContadosUseCase
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.config.Ambiente
import br.com.alvoto.coletor.databinding.ActivityInventarioBinding
import br.com.alvoto.coletor.helpers.ColetorDialogs
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.helpers.ColetorUtils.obterParametro
import br.com.alvoto.coletor.helpers.ProdutoUtils
import br.com.alvoto.coletor.helpers.ProdutoUtils.quantidadeValida
import br.com.alvoto.coletor.modelo.Filial
import br.com.alvoto.coletor.modelo.ProdutoInventariadoContado

import java.text.NumberFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts both as a CoroutineScope and as the popup's listener, with salvaAlteracoes as the popup's
 * callback. Work started from clicks, keys and scan results runs on coroutineScope, while data
 * loads use lifecycleScope. Both run on the main thread unless a step switches with withContext.
 */
class InventarioActivity : AppCompatActivity(), CoroutineScope,
    PopupEditarContadosInventario.PopupEditarContadosInventarioListener {

    @Inject
    lateinit var obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase

    @Inject
    lateinit var verificaConectividadeUseCase: VerificaConectividadeUseCase

    @Inject
    lateinit var obterFiliaisUseCase: ObterFiliaisUseCase

    @Inject
    lateinit var obterProdutoInventariadoContadoUseCase: ObterProdutoInventariadoContadoUseCase

    @Inject
    lateinit var atualizarProdutoInventariadoContadoUseCase: AtualizarProdutoInventariadoContadoUseCase

    @Inject
    lateinit var obterQuantidadeProdutosInventariadoContadosUseCase: ObterQuantidadeProdutosInventariadoContadosUseCase

    @Inject
    lateinit var apagarTodosContadosColetorUseCase: ApagarTodosContadosColetorUseCase

    /**
     * Created in onCreate and canceled in onDestroy. coroutineContext reads it, so using this
     * activity as a scope before onCreate throws.
     */
    private lateinit var job: Job

    /**
     * A supervisor parent, so one failing coroutine launched on coroutineScope does not cancel its
     * siblings. After onDestroy cancels it, new launches on that scope are canceled at once.
     */
    private val supervisorJob = SupervisorJob()

    /**
     * Main-thread scope for click, key and result handlers, so they can touch views and show
     * toasts between suspending use case calls.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)

    /**
     * Combines job with the main dispatcher; unqualified coroutine builders on this activity would
     * run in this context.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Used in onCreate to build InventarioActivityViewModel through ViewModelProvider, so the view
     * model survives configuration changes.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the lists and filters shared by this activity, InventarioAdapter and the layout
     * binding.
     */
    private lateinit var viewModel: InventarioActivityViewModel

    /**
     * Assigned in inicializaViews. Every observer and save path refilters through its filter, so
     * inicializaViews must run before inicializaObservers.
     */
    private lateinit var inventarioAdapter: InventarioAdapter

    /**
     * Order matters here. Injection must precede the ViewModelProvider call that reads
     * viewModelFactory, and the binding needs the view model. inicializaViews creates
     * inventarioAdapter before inicializaObservers registers observers that call it, and the key
     * handlers are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inventario)

        ColetorApp.appComponent.inject(this)

        ColetorUtils.travaViewEmRetrato()

        // Keeps the soft keyboard closed when the window first opens, even though the code field
        // requests focus below.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )

        job = Job()
        viewModel = ViewModelProvider(this, viewModelFactory).get(InventarioActivityViewModel::class.java)

        // Binds the layout to the view model so its expressions can read viewModel.
        val binding: ActivityInventarioBinding = DataBindingUtil.setContentView(this, R.layout.activity_inventario)
        binding.viewModel = viewModel

        inicializaViews()

        inicializaObservers()

        inicializaListener()
    }

    /**
     * Sets up the filter card toggle, the product list, the code field, the camera and toolbar
     * buttons and both spinners, then starts loading branches.
     */
    private fun inicializaViews() {
        findViewById<CardView>(R.id.card_filtro_inventario).let { cardView ->
            ColetorUtils.toggleVisibility(cardView)

            findViewById<RecyclerView>(R.id.produtos_inventario_list).apply {

                // The adapter gets the view model and its RecyclerView and starts with
                // listaProdutosInventarioListagem. Later loads hand it a new list through
                // adicionaLista.
                inventarioAdapter = InventarioAdapter(viewModel, this)
                adapter = inventarioAdapter

                inventarioAdapter.adicionaLista(viewModel.listaProdutosInventarioListagem)
            }

            findViewById<EditText>(R.id.edBuscaCodigoDeBarras).apply {
                // When ColetorUtils.ocultarTecladoVirtual is true, focusing the field does not
                // open the soft keyboard.
                showSoftInputOnFocus = !ColetorUtils.ocultarTecladoVirtual
                requestFocus()
            }

            // Without camera capture, the guideline is pinned to the parent's end and the camera
            // button is GONE, so no space is left for it.
            if (!ColetorUtils.capturarPelaCamera) {
                findViewById<Guideline>(R.id.guideline2).setGuidelineEnd(0)
            }
            findViewById<ImageView>(R.id.btnCapturaCameraInventario).visibility =
                if (ColetorUtils.capturarPelaCamera) View.VISIBLE else View.GONE

            findViewById<ImageView>(R.id.toggle_pesquisa_inventario)
                .setOnClickListener {
                    ColetorUtils.toggleVisibility(cardView)
                }

            // Goes through encerrar, which asks before discarding counts still held on the
            // collector.
            findViewById<ImageView>(R.id.invBtnVoltar).setOnClickListener {
                coroutineScope.launch {
                    encerrar()
                }
            }

            // Reloads directly when nothing is counted and asks first otherwise; see
            // atualizarListaToolBar.
            findViewById<ImageView>(R.id.invBtnAtualizar).setOnClickListener {
                coroutineScope.launch { atualizarListaToolBar() }
            }
        }

        //Spinner Filiais
        val adapterFiliais = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item)
        // Disabled, so the user cannot open it; its selection is only set from code, in
        // carregarFiliais.
        findViewById<Spinner>(R.id.spinnerFilialInventario).apply {
            isEnabled = false
            adapter = adapterFiliais
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Ignores the selection fired when the spinner is first populated
                var load = true
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // After the first event, a new selection posts the chosen entry's text as the
                    // branch filter and reloads the list.
                    if (load.not()) {
                        viewModel.codigoFilialFiltro.postValue(parent?.getItemAtPosition(position) as String)
                        lifecycleScope.launch {
                            carregarDadosTela()
                        }
                    }
                    load = false
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        }

        //Spinner FiltrarItensNaoContados
        findViewById<Spinner>(R.id.spinnerFiltroContados).let { spinnerFiltroContados ->
            ArrayAdapter.createFromResource(
                this,
                R.array.opcoes_filtro_contados,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                // Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Apply the adapter to the spinner
                spinnerFiltroContados.adapter = adapter
            }
            // Starts on the second option of R.array.opcoes_filtro_contados.
            spinnerFiltroContados.setSelection(1)
            spinnerFiltroContados.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // The raw spinner position is the filter value; the filtroContados
                        // observer reacts by calling filtraLista.
                        viewModel.filtroContados.postValue(position)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
        }


        // Hides the keyboard again after the code field requested focus above.
        ColetorUtils.ocultaTecladoVirtual(this)

        // Branches are read by their use case off the main thread, but the adapter is filled on
        // Main because it notifies the spinner.
        lifecycleScope.launch(Dispatchers.Main) {
            carregarFiliais(adapterFiliais, findViewById(R.id.spinnerFilialInventario))
        }

    }

    /**
     * Adds one "filial - nome" entry per branch, in the order obterFiliaisUseCase returns them, so
     * the spinner index equals the loop index. For a branch whose codigo equals the logged user's
     * oidFilial, it selects that index, posts filial.filial as the branch filter and loads the
     * list. With no logged user, no default branch or no match, no load starts here, and a null
     * branch list leaves the spinner empty.
     */
    private suspend fun carregarFiliais(adapter: ArrayAdapter<String>, spinnerFilialInventario: Spinner) {
        val oidFilialPadraoUsuario: Int? = obterUsuarioLogadoUseCase.invoke()?.oidFilial
        obterFiliaisUseCase.invoke()?.forEachIndexed { index: Int, filial: Filial ->
            adapter.add("${filial.filial} - ${filial.nome}")
            // The match compares codigo, while the value posted is filial.filial. Each matching
            // branch starts its own load.
            if (oidFilialPadraoUsuario != null && filial.codigo == oidFilialPadraoUsuario) {
                spinnerFilialInventario.setSelection(index)
                viewModel.codigoFilialFiltro.postValue(filial.filial)
                carregarDadosTela()
            }
        }
    }

    private fun inicializaObservers() {
        // A non-null selected product opens the edit popup for it at
        // viewModel.posicaoProdutoSelecionado. processarLeitura sets this value when the user
        // agrees to adjust a scanned quantity.
        viewModel.produtoSelecionado.observe(this) { produto ->
            if (produto != null) {
                showDialog(produto, viewModel.posicaoProdutoSelecionado)
            }
        }

        // posicaoAtual indexes listaFiltrada, and the item is looked up in
        // listaProdutosInventarioListagem by codigoProduto and loteInterno. The !! requires that a
        // match exists.
        viewModel.posicaoProdutoApagarContados.observe(this) { posicaoAtual ->
            if (posicaoAtual != null) {
                viewModel.listaProdutosInventarioListagem.find { item ->
                    item.codigoProduto == viewModel.listaFiltrada[posicaoAtual].codigoProduto
                            && item.loteInterno == viewModel.listaFiltrada[posicaoAtual].loteInterno
                }!!.apply {
                    // Clears the collector count on the listing item; the stored record of the same
                    // product and lot is cleared too and the list refiltered.
                    contadosColetor = 0f
                    // Stamps the listing item before its stored record is cleared.
                    dataAtualizacao = Date()
                    coroutineScope.launch {
                        // The coroutine reads the stored record by codigoProduto and lote, zeroes
                        // it and refilters.
                        zerarContadosColetorSalvos(this@apply)
                    }
                }
            }
        }

        // Looks the posted product up in listaOriginal by codigoProduto and loteInterno, then
        // copies its naoExistente flag and saves it. listaOriginal must be non-null and contain
        // the item, or !! throws.
        viewModel.produtoNaoExistenteSelecionado.observe(this) { produto ->
            if (produto != null) {
                viewModel.listaOriginal.value!!.find { item ->
                    item.codigoProduto == viewModel.produtoNaoExistenteSelecionado.value!!.codigoProduto
                            && item.loteInterno == viewModel.produtoNaoExistenteSelecionado.value!!.loteInterno
                }!!.apply {
                    naoExistente = produto.naoExistente
                    dataAtualizacao = Date()
                    coroutineScope.launch {
                        salvarNaoExistente(this@apply)
                    }
                }
            }
        }

        // Shows each non-null error message as a long toast.
        viewModel.msgErroSalvarContagemItem.observe(this, Observer {
            if (it != null) {
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            }
        })

        // After a successful sync, the adapter gets the refreshed listing and is refiltered, and a
        // confirmation toast shows. False or null does nothing.
        viewModel.sincronizadoErp.observe(this, Observer {
            if (it == true) {
                inventarioAdapter.adicionaLista(viewModel.listaProdutosInventarioListagem)
                filtraLista()
                Toast.makeText(this, "Sincronizado com Sucesso!", Toast.LENGTH_LONG).show()
            }
        })

        // True opens CapturaActivity through iniciaCaptura.
        viewModel.acaoLerCodigo.observe(this, Observer {
            if (it) {
                iniciaCaptura()
            }
        })

        // A null list leaves the adapter's current data in place but still refilters.
        viewModel.listaOriginal.observe(this, Observer { lista ->
            if (lista != null) {
                inventarioAdapter.adicionaLista(lista)
            }
            filtraLista()
        })

        // The posted value is not used here; each of these filter observers only runs filtraLista.
        viewModel.filtroContados.observe(this, Observer {
            filtraLista()
        })

        viewModel.filtroLote.observe(this, Observer {
            filtraLista()
        })

        viewModel.filtroCodigoBarras.observe(this, Observer {
            filtraLista()
        })

    }

    /**
     * Zeroes contadosColetor on the stored record for the item's codigoProduto and lote, saves it
     * and refilters. The !! throws when the use case finds no record.
     */
    private suspend fun zerarContadosColetorSalvos(itemListaProdutosInventariadosListagem: ProdutoInventariadoContado) {

        val produtoInventariadoModificar = obterProdutoInventariadoContadoUseCase(itemListaProdutosInventariadosListagem.codigoProduto, itemListaProdutosInventariadosListagem.lote)!!
        produtoInventariadoModificar.contadosColetor = 0F
        atualizarProdutoInventariadoContadoUseCase(produtoInventariadoModificar)

        filtraLista()
    }

    /**
     * Reads the stored record by codigoProduto and lote, saves the listing item's values onto it
     * and refilters. A missing record makes !! throw.
     */
    private suspend fun salvarNaoExistente(contado: ProdutoInventariadoContado) {
        val produtoInventariadoModificar = obterProdutoInventariadoContadoUseCase.invoke(
                contado.codigoProduto,
                contado.lote
        )!!
        // Only naoExistente and the update date are copied; other stored fields stay as read.
        produtoInventariadoModificar.naoExistente = contado.naoExistente
        produtoInventariadoModificar.dataAtualizacao = contado.dataAtualizacao
        atualizarProdutoInventariadoContadoUseCase.invoke(produtoInventariadoModificar)
        filtraLista()
    }

    /**
     * Offers two ways to submit the code field: a hardware Enter key and the keyboard's Done
     * action. Both call processarLeitura, which reads the field synchronously, so clearing the
     * text afterwards does not affect that read.
     */
    private fun inicializaListener() {
        findViewById<EditText>(R.id.edBuscaCodigoDeBarras).apply {
            inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

            filters = arrayOf(ProdutoUtils.filtraDigitacaoProduto(alfaNumerico = true))

            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    processarLeitura()
                    coroutineScope.launch {
                        // The field is cleared and refocused 500 ms later on coroutineScope, ready
                        // for the next code.
                        delay(500L)
                        setText("")
                        requestFocus()
                    }
                    // Consumes the Enter event; every other key returns false and reaches the
                    // field normally.
                    return@setOnKeyListener true
                }
                false
            }

            setOnEditorActionListener { v, actionId, _ ->
                var result = false
                // Done hides the soft keyboard before submitting; any other action returns false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    (getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)?.also { imm ->
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }

                    processarLeitura()
                    // The field is emptied only in Ambiente.PRODUCAO; in other environments the
                    // submitted text stays visible.
                    if (ColetorUtils.ambiente == Ambiente.PRODUCAO) {
                        setText("")
                    }
                    result = true
                }
                result
            }
        }
    }

    /**
     * Passes the product, its minimum sale quantity and the long-description flag as text through
     * PopupEditarContadosInventario's companion properties. These are set before a new instance is
     * shown under its TAG.
     */
    private fun showDialog(produto: ProdutoInventariadoContado, posicao: Int) {
        PopupEditarContadosInventario.produtoInventariadoContado = produto
        PopupEditarContadosInventario.quantidadeMinima =
            pegaQuantidadeMinimaVenda(posicao)
        PopupEditarContadosInventario.paramUtilizarDescricaoLonga =
            viewModel.paramUtilizarDescricaoLonga.toString()
        PopupEditarContadosInventario().show(supportFragmentManager, PopupEditarContadosInventario.TAG)
    }

    /**
     * Replaces the selected product's count with quantidadeConferida rather than adding to it. A
     * product showing 5 that the user edits to 3 ends at 3, unlike processarLeitura, which adds.
     * The row is redrawn at once, then the stored record for codigoProduto and lote gets the same
     * count, is saved and the list is refiltered. With no selected product, nothing happens.
     */
    override fun salvaAlteracoes(quantidadeConferida: Float) {
        if (viewModel.produtoSelecionado.value != null) {
            viewModel.produtoSelecionado.value?.contadosColetor =
                quantidadeConferida
            viewModel.produtoSelecionado.value?.dataAtualizacao = Date()
            inventarioAdapter.notifyItemChanged(viewModel.posicaoProdutoSelecionado)

            coroutineScope.launch {
                val value = viewModel.produtoSelecionado.value!!
                obterProdutoInventariadoContadoUseCase(value.codigoProduto, value.lote)!!
                    .apply {
                        contadosColetor = quantidadeConferida
                        atualizarProdutoInventariadoContadoUseCase(this)
                    }

                filtraLista()
            }
        }
    }

    /**
     * Runs the adapter's filter with an empty constraint, so any narrowing comes from the
     * adapter's own filter logic. Android's Filter publishes its result asynchronously.
     */
    private fun filtraLista() {
        inventarioAdapter.filter.filter("")
    }

    /**
     * Returns before the list is reloaded; the reload runs on lifecycleScope and is canceled with
     * the activity.
     */
    private fun carregarDadosTela() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                atualizarEFiltrarLista()
            }
        }
    }

    /**
     * Reloads the view model's list on Dispatchers.IO and only then refilters on Main, so the
     * filter sees the new data.
     */
    private suspend fun atualizarEFiltrarLista() {
        withContext(Dispatchers.IO) { viewModel.atualizaLista(this@InventarioActivity, false) }
        withContext(Dispatchers.Main) {
                filtraLista()
        }
    }

    /**
     * With no counted items the list reloads directly; with any, the user is first asked whether
     * to discard the collector's counts.
     */
    private suspend fun carregarDadosTelaOuPerguntar() {

        val quantidade:Int = obterQuantidadeProdutosInventariadoContadosUseCase()
        if (quantidade == 0) {

            lifecycleScope.launch {
                withContext(Dispatchers.IO) { viewModel.atualizaLista(this@InventarioActivity, false) }
                withContext(Dispatchers.Main) {
                        filtraLista()
                }
            }

        }
        else {

            modalPerguntaUsarCacheOuSincronizar("Deseja atualizar lista de itens e perder a contagem neste coletor?")

        }

    }

    /**
     * Worked example: the text "2*7891234567890" gives the code "7891234567890" and a typed
     * quantity of 2. After validation, a coroutine adds the computed quantity to the stored
     * contadosColetor, records the scanned code, saves the record and copies it into the listing.
     * If the user parameter is "S" and digitarQuantidadeItens is not 1, it then offers to adjust
     * the quantity.
     */
    private fun processarLeitura() {
        pegaCodigoBarras().also { codigoDigitado ->
            viewModel.identificarProdutoListaInventariados(codigoDigitado).let { (posicao, tipoIdentificacao) ->
                if (validarLeitura(posicao)) {
                    val quantidadeDigitada = calcularQuantidadeDigitada(
                        posicao,
                        codigoDigitado,
                        pegaQuantidadeDigitada(),
                        pegaQuantidadeMinimaVenda(posicao),
                        tipoIdentificacao
                    )

                    // Captured before the coroutine starts, so the stored lookup uses the product
                    // at this position at scan time.
                    val produto = viewModel.listaProdutosInventario[posicao]

                    coroutineScope.launch {

                        // A null result or any exception from the lookup shows a toast and ends
                        // the coroutine; nothing is added or saved.
                        val produtoInventariadoModificar = try {
                            obterProdutoInventariadoContadoUseCase(
                                produto.codigoProduto,
                                produto.lote
                            ) ?: throw Exception("produtoInventariadoModificar nulo ${produto.codigoProduto} - ${produto.lote}.")
                        } catch (ex: Exception) {
                            Toast.makeText(this@InventarioActivity, "Falha no lançamento, favor lançar produto novamente!", Toast.LENGTH_LONG).show()
                            return@launch
                        }

                        // Adds rather than replaces: a stored count of 4 plus a computed quantity
                        // of 6 becomes 10.
                        produtoInventariadoModificar.also { produto ->
                            produto.contadosColetor =
                                produto.contadosColetor + quantidadeDigitada.toFloat()
                            produto.codigoBipado = codigoDigitado
                            atualizarProdutoInventariadoContadoUseCase(produto)

                            // Overwrites the listing entry at the position that indexed
                            // listaProdutosInventario, so both lists must share the same order.
                            viewModel.listaProdutosInventarioListagem[posicao] = produto

                            inventarioAdapter.adicionaLista(viewModel.listaProdutosInventarioListagem)
                            filtraLista()

                        }

                        // Read from the logged user's parameters. The !! requires a logged user,
                        // and missing parameters give null, which is not "S".
                        val valorParametro =
                            obterUsuarioLogadoUseCase()!!.parametros?.let {
                                it.obterParametro(ColetorUtils.APPCOLETOR_INVENTARIO_BIPAR_PRODUTO_EXIBIR_JANELA_EDICAO_QUANTIDADE)
                            }

                        // Offered only when the parameter is "S" and the product's mode is not 1.
                        // Answering yes selects the saved record, whose observer opens the edit
                        // popup.
                        if (valorParametro == "S" && digitarQuantidadeItens(posicao) != 1) {
                            ColetorDialogs.questionDialog(
                                this@InventarioActivity,
                                "Ajustar Quantidade",
                                "Deseja ajustar a quantidade para este produto?"
                            ) { _, _ ->
                                if (viewModel.produtoSelecionado != null) {
                                    // The position is set before the value because setting the
                                    // value notifies the produtoSelecionado observer at once, and
                                    // that observer reads posicaoProdutoSelecionado.
                                    viewModel.posicaoProdutoSelecionado = posicao
                                    viewModel.produtoSelecionado.value = produtoInventariadoModificar
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * With counted items it asks first, and only confirming deletes all counts and closes;
     * dismissing leaves the screen open. With none, it closes at once.
     */
    private suspend fun encerrar() {

        if (obterQuantidadeProdutosInventariadoContadosUseCase() > 0) {
            ColetorDialogs.questionDialog(
                this,
                "Encerrar",
                "Existem itens contados que não foram salvos. Confirma cancelamento?"
            ) { _, _ ->
                coroutineScope.launch {
                    apagarTodosContadosColetorUseCase()
                    finish()
                }
            }
        } else {
            finish()
        }

    }

    /**
     * Shows an offline error instead of closing when the connectivity check fails.
     */
    private suspend fun encerrarSeConectado() {
        if (!verificaConectividadeUseCase.invoke()) {
            ColetorDialogs.exibeErro("O aplicativo encontra-se off-line")
        } else {
            encerrar()
        }
    }

    /**
     * Deletes all collector counts and finishes without asking.
     */
    private suspend fun apagarContadosEEncerrar() {
        apagarTodosContadosColetorUseCase()
        finish()
    }

    /**
     * Either button reloads the list, but only the positive one first deletes all collector
     * counts. Cancelling the dialog, which AlertDialog allows by default, runs neither.
     */
    private suspend fun modalPerguntaUsarCacheOuSincronizar(mensagem: String) {

        val alertDialog: AlertDialog? = this.let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                setPositiveButton(
                    "Sim (APAGA CONTAGEM)"
                ) { dialog, _ ->
                    dialog.dismiss()
                    lifecycleScope.launch {
                        apagarTodosContadosColetorUseCase()
                        carregarDadosTela()
                    }
                }
                setNegativeButton(
                    "Não (CONTINUA CONTAGEM)"
                ) { dialog, _ ->
                    dialog.dismiss()
                    lifecycleScope.launch { carregarDadosTela() }
                }
            }

            builder.create()
        }

        alertDialog?.setTitle("Atualizar Lista de Produtos")
        alertDialog?.setMessage(mensagem)
        alertDialog?.show()
    }

    /**
     * Calls the view model on the caller's context, unlike atualizarEFiltrarLista, which moves the
     * same call to Dispatchers.IO and refilters afterwards.
     */
    private suspend fun atualizarLista() {
        viewModel.atualizaLista(this, false)
    }

    private fun refiltrarLista() {
        filtraLista()
    }

    /**
     * A count of zero or less reloads without asking. Otherwise, the modal lets the user keep or
     * discard the collector counts before reloading.
     */
    private suspend fun atualizarListaToolBar() {
        if (obterQuantidadeProdutosInventariadoContadosUseCase() <= 0) {
            lifecycleScope.launch {
                carregarDadosTela()
            }
        } else {
            modalPerguntaUsarCacheOuSincronizar(
                    "Existem itens contados que não foram sincronizados. Deseja continuar a atualização e perder os itens contados no coletor ? "
            )
        }
    }

    /**
     * No dispatcher switch here, unlike atualizarListaToolBarEmIO, so it runs on the caller's context.
     */
    private suspend fun atualizarListaToolBarNoContextoAtual() {
        atualizarListaToolBar()
    }

    /**
     * Runs atualizarListaToolBar, count query included, on Dispatchers.IO.
     */
    private suspend fun atualizarListaToolBarEmIO() {
        withContext(Dispatchers.IO) {
            atualizarListaToolBar()
        }
    }

    /**
     * True only when the product is flagged bloquearDigitacaoCodigoBarrasNoCaixa and
     * ProdutoUtils.getLancadoViaLeitor() is false. A negative position gives false.
     */
    private fun bloquearDigitacaoCodigoBarras(posicao: Int): Boolean {
        val produto = if (posicao >= 0) viewModel.listaProdutosInventario[posicao] else null
        return produto?.bloquearDigitacaoCodigoBarrasNoCaixa == true && !ProdutoUtils.getLancadoViaLeitor()
    }

    /**
     * Gives the mode of the product at posicao: validarLeitura treats 1 as forbidding a quantity
     * before the asterisk and 2 as requiring one. A negative position or a null field gives 0,
     * which imposes neither rule.
     */
    private fun digitarQuantidadeItens(posicao: Int): Number =
        (if (posicao >= 0) viewModel.listaProdutosInventario[posicao] else null)?.digitarQuantidadeItensNoCaixa
            ?: 0

    /**
     * A negative position counts as 1. Otherwise a non-positive minimum becomes 1, and a
     * non-positive typed quantity falls back to that minimum, so typed 0 with a minimum of 6 gives
     * 6. For both OUTRAS_EMBALAGENS types, the result is multiplied by the matching packaging's
     * quantity, so typed 2 on a packaging of 12 gives 24.
     */
    private fun calcularQuantidadeDigitada(
        posicao: Int,
        codigoBarras: String,
        quantidadeDigitada: Double,
        quantidadeMinima: Number,
        tipoIdentificacaoProduto: TipoIdentificacaoProduto
    ): Double {

        if (posicao < 0) {
            return 1.0
        }

        val produto = viewModel.listaProdutosInventario[posicao]

        val quantMinima = if (quantidadeMinima.toDouble() > 0.0) quantidadeMinima else 1
        val quantReal = if (quantidadeDigitada > 0.0) quantidadeDigitada else quantMinima

        if (tipoIdentificacaoProduto == TipoIdentificacaoProduto.SEM_LOTE_OUTRAS_EMBALAGENS ||
            tipoIdentificacaoProduto == TipoIdentificacaoProduto.COM_LOTE_OUTRAS_EMBALAGENS
        ) {

            // A packaging matches in two cases. Either its trimmed code is shorter than 13
            // characters and its first two characters equal the scanned code's last two, or its
            // trimmed code is longer than 13 and equals the trimmed scanned code. A code of
            // exactly 13 matches neither, and the !! requires a match.
            val embalagem = produto.embalagens.find { emb ->
                (emb.codigoDeBarras.trim().length < 13 && emb.codigoDeBarras.take(2) == codigoBarras.takeLast(2))
                        ||
                        (emb.codigoDeBarras.trim().length > 13 && emb.codigoDeBarras.trim() == codigoBarras.trim())
            }!!

            return embalagem.quantidade * quantReal.toDouble()

        }

        return quantReal.toDouble()
    }

    /**
     * Takes the text before the first asterisk, so "3*789" gives 3.0 and text without an asterisk
     * gives 0.0.
     */
    private fun pegaQuantidadeDigitada(): Double {
        val result = findViewById<EditText>(R.id.edBuscaCodigoDeBarras).let {
            if (it.text.toString().contains("*")) it.text.toString().split("*")[0].ifEmpty { "0" }
            else "0"
        }

        val brazilLocale = Locale("pt", "BR")
        // Parses using pt-BR separators, so "1,5" is 1.5 and "1.000" is 1000. Nothing before the
        // asterisk, as in "*789", is 0. NumberFormat.parse throws ParseException when the text
        // before the asterisk does not start with a number, for example "x*789".
        return NumberFormat.getInstance(brazilLocale).parse(result).toDouble()

    }

    /**
     * Takes the part between the first and any second asterisk, so both "2*789" and "2*789*5" give
     * "789". Text without an asterisk is returned whole.
     */
    private fun pegaCodigoBarras() =
        findViewById<EditText>(R.id.edBuscaCodigoDeBarras).let {
            if (it.text.toString().contains("*")) it.text.toString().split("*")[1]
            else it.text.toString()
        }

    /**
     * Returns the product's quantidadeMinimaVenda when it is above zero and 1 otherwise, including
     * for a negative position, so the result is always positive.
     */
    private fun pegaQuantidadeMinimaVenda(posicao: Int): Number {
        val produto = if (posicao >= 0) viewModel.listaProdutosInventario[posicao] else null
        return if (produto != null && produto.quantidadeMinimaVenda.toDouble() > 0.0) produto.quantidadeMinimaVenda else 1
    }

    /**
     * Checks run in order, and the first one that fails shows its toast and returns false, so a
     * rejected read shows one message. A position of -1 gives the not-found toast, while mode 1
     * with "3*789" and mode 2 with a plain "789" are rejected. A typed quantity must also pass
     * quantidadeValida against the minimum sale quantity.
     */
    private fun validarLeitura(posicao: Int): Boolean {
        return when {
            posicao < 0 -> {
                Toast.makeText(this, "Produto/lote não encontrado!", Toast.LENGTH_LONG).show()
                false
            }
            digitarQuantidadeItens(posicao) == 1 && pegaQuantidadeDigitada() > 0 -> {
                Toast.makeText(
                    this,
                    "Produto não permite digitar quantidade antes do código de barras (usar asterisco)",
                    Toast.LENGTH_LONG
                ).show()
                false
            }
            digitarQuantidadeItens(posicao) == 2 && pegaQuantidadeDigitada() == 0.0 -> {
                Toast.makeText(
                    this,
                    "Obrigatório digitar quantidade antes do código de barras (usar asterisco)",
                    Toast.LENGTH_LONG
                ).show()
                false
            }
            pegaQuantidadeMinimaVenda(posicao).toDouble() > 0 && !pegaQuantidadeDigitada().toFloat().quantidadeValida(
                pegaQuantidadeMinimaVenda(
                    posicao
                ).toFloat()
            ) -> {
                Toast.makeText(
                    this,
                    "Quantidade informada não é múltipla da quantidade mínima para venda!",
                    Toast.LENGTH_LONG
                ).show()
                false
            }
            pegaQuantidadeMinimaVenda(posicao).toDouble() == 0.0 && pegaQuantidadeDigitada() == 0.0 -> {
                Toast.makeText(
                    this,
                    "Quantidade informada deve ser maior que 0.",
                    Toast.LENGTH_LONG
                ).show()
                false
            }
            bloquearDigitacaoCodigoBarras(posicao) -> {
                Toast.makeText(
                    this,
                    "Produto bloqueado para digitação do código de barras, utilizar leitor.",
                    Toast.LENGTH_LONG
                ).show()
                false
            }
            else -> true
        }
    }

    /**
     * Cancels both jobs, stopping pending delayed clears, camera launches and saves started on
     * coroutineScope; the lifecycle cancels lifecycleScope itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        supervisorJob.cancel()
        job.cancel()
    }

    /**
     * Registered in a property initializer, which runs during construction, before the activity
     * starts, as registerForActivityResult requires. On RESULT_OK, the "codigo" extra is appended
     * to the field's current text, so a typed "2*" becomes "2*789" before processarLeitura runs.
     * The field is cleared after 500 ms.
     */
    private val lerEtiqueta =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { intent ->
                    findViewById<TextView>(R.id.edBuscaCodigoDeBarras).apply {
                        text = StringBuilder().append(text).append(intent.extras?.getString("codigo")).toString()

                        processarLeitura()
                        ColetorUtils.beep()

                        coroutineScope.launch {
                            delay(500L)
                            setText("")

                            val valorParametro =
                                obterUsuarioLogadoUseCase()!!.parametros?.let {
                                    it.obterParametro(ColetorUtils.APPCOLETOR_INVENTARIO_BIPAR_PRODUTO_EXIBIR_JANELA_EDICAO_QUANTIDADE)
                                }

                            // Any value other than "S", including when the user has no parameters,
                            // reopens the camera for the next scan.
                            if (valorParametro != "S") {
                                iniciaCaptura()
                            }
                        }
                    }
                }
            }
        }

    /**
     * Launches CapturaActivity through lerEtiqueta, whose callback handles the returned code. When
     * inEmulator is true, it also passes every codigoProduto from the listing as the "lista"
     * extra.
     */
    private fun iniciaCaptura() {
        coroutineScope.launch {
            val intent = Intent(this@InventarioActivity, CapturaActivity::class.java)

            if (inEmulator) {
                val items: ArrayList<String> = arrayListOf()
                if(viewModel.listaProdutosInventarioListagem != null) {
                    for (i in viewModel.listaProdutosInventarioListagem) {
                        items.add(i.codigoProduto)
                    }
                }
                intent.putExtra("lista", items)
            }

            lerEtiqueta.launch(intent)
        }
    }
}
