/*
 * Shows the loads list: it fills the RecyclerView adapter and the client and branch filter
 * dropdowns from the view model's list, and applies one filter criterion at a time. Filter
 * LiveData goes through filtraLista, which first clears the other filter fields and then filters
 * the adapter. Choosing a load fetches its order and opens the order check screen. Injection must
 * happen before the view model is created. The LiveData observers rely on views and the adapter
 * that are only set up in inicializaViews.
 */
package br.com.alvoto.coletor.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.R
import br.com.alvoto.coletor.casos_uso.carga.ObterPedidoParaConferenciaUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.config.Ambiente
import br.com.alvoto.coletor.databinding.ActivityListaCargasBinding
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.helpers.ColetorUtils.muProgressTask
import br.com.alvoto.coletor.modelo.carga.CargaListagem

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Implements CoroutineScope through job plus Dispatchers.Main, but the coroutines below are
 * launched on the separate coroutineScope. Both jobs are cancelled in onDestroy.
 */
class ListaCargasActivity : AppCompatActivity(), CoroutineScope {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: ListaCargasActivityViewModel
    @Inject lateinit var obterPedidoParaConferenciaUseCase: ObterPedidoParaConferenciaUseCase
    @Inject lateinit var obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase

    private lateinit var listaCargaAdapter: ListaCargaAdapter
    private lateinit var cbFilial: Spinner
    /**
     * As a SupervisorJob, a child coroutine that fails does not cancel the other children launched
     * on coroutineScope.
     */
    private val supervisorJob = SupervisorJob()

    private val coroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)
    // Define the Job
    private lateinit var job: Job
    /**
     * Built from the lateinit job, so reading it before onCreate assigns job throws
     * UninitializedPropertyAccessException.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Holds the last query sent to the adapter. Together with the adapter's tipoFiltroCarga, it
     * lets filtraLista skip a filter that repeats the same query and type.
     */
    private var ultimoFiltro: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lista_cargas)
        // Must come before ViewModelProvider, because viewModelFactory is an injected lateinit.
        ColetorApp.appComponent.inject(this)
        ColetorUtils.travaViewEmRetrato()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        job = Job()
        // With this activity as owner, ViewModelProvider hands back the same view model after a
        // configuration change.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ListaCargasActivityViewModel::class.java)

        val binding: ActivityListaCargasBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_lista_cargas
        )
        // Lets the layout's binding expressions reach the view model.
        binding.viewModel = viewModel
        // Observers are registered before the views exist. LiveData only delivers values once the
        // activity is at least started, so by then cbFilial and listaCargaAdapter are set.
        inicializaCallbacks()
        inicializaObservers()
        inicializaViews()
    }

    /**
     * Rebuilds both filter dropdowns from the new list before handing that list to the adapter.
     */
    private fun populaLista(cargas: List<CargaListagem>) {
        atualizaFiltroDeClientes(cargas)
        atualizaFiltroDeFiliais(cargas)
        listaCargaAdapter.adicionaLista(cargas)
    }

    /**
     * Client names are sorted and then deduplicated. For example, ["B","A","B"] becomes
     * ["A","B","B"] and then ["A","B"]. A new adapter replaces the old suggestions on each call.
     */
    private fun atualizaFiltroDeClientes(cargas: List<CargaListagem>) {
        val listaClientes = ArrayList<String>()
        val adapterClientes = ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line)
        val cbClientes = findViewById<AutoCompleteTextView>(R.id.ed_filtro_cliente)
        cargas.forEach { listaClientes.add(it.nomeCliente) }
        listaClientes.sort()
        adapterClientes.addAll(listaClientes.distinct())
        cbClientes.setAdapter(adapterClientes)
    }

    /**
     * Entries look like "codigo - nome". In PRODUCAO the spinner is disabled and gets no header.
     * Otherwise "Filial: Todas as filiais" is inserted at index 0 after sorting, so it stays
     * first. The selection listener reads that index as no filter.
     */
    private fun atualizaFiltroDeFiliais(cargas: List<CargaListagem>) {
        val listaFiliais = ArrayList<String>()
        val adapterFiliais = ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line)
        cargas.forEach {
            listaFiliais.add("${it.codigoFilial} - ${it.nomeFilial}")
        }
        listaFiliais.sort()
        when (ColetorUtils.ambiente) {
            Ambiente.PRODUCAO -> {
                cbFilial.isEnabled = false
            }
            else -> {
                listaFiliais.add(0, "Filial: Todas as filiais")
            }
        }
        adapterFiliais.addAll(listaFiliais.distinct())
        cbFilial.adapter = adapterFiliais
    }

    /**
     * Clears every filter control except the one for tipo. NENHUM matches none of them, so it
     * clears all four, and the spinner goes back to position 0.
     */
    private fun limpaParametros(tipo: TipoFiltroCarga) {
        if (tipo != TipoFiltroCarga.FILIAL) findViewById<Spinner>(R.id.sp_filtro_filial_carga).setSelection(0)
        if (tipo != TipoFiltroCarga.CLIENTE) findViewById<AutoCompleteTextView>(R.id.ed_filtro_cliente).text.clear()
        if (tipo != TipoFiltroCarga.NUMERO_CARGA) findViewById<EditText>(R.id.ed_filtro_numero_carga).text.clear()
        if (tipo != TipoFiltroCarga.ORCAMENTO) findViewById<EditText>(R.id.ed_filtro_orcamento).text.clear()
    }

    /**
     * A FILIAL filter is ignored unless the user's branch is TODAS_AS_FILIAIS. Any other type
     * first clears the remaining fields, so only one criterion is active at a time.
     */
    private fun filtraLista(tipoFiltroCarga: TipoFiltroCarga, query: String) {
        if (tipoFiltroCarga == TipoFiltroCarga.FILIAL && ColetorUtils.filialUsuario != ColetorUtils.TODAS_AS_FILIAIS) return
        limpaParametros(tipoFiltroCarga)
        val filtro: View? = when (tipoFiltroCarga) {
            TipoFiltroCarga.FILIAL -> findViewById<Spinner>(R.id.sp_filtro_filial_carga)
            TipoFiltroCarga.CLIENTE -> findViewById<AutoCompleteTextView>(R.id.ed_filtro_cliente)
            TipoFiltroCarga.NUMERO_CARGA -> findViewById<EditText>(R.id.ed_filtro_numero_carga)
            TipoFiltroCarga.ORCAMENTO -> findViewById<EditText>(R.id.ed_filtro_orcamento)
            else -> null
        }

        if (filtro != null) {
            // For example, "12" sent twice as NUMERO_CARGA filters once. Sending "12" again as
            // ORCAMENTO filters again because the type changed.
            if (query != ultimoFiltro || tipoFiltroCarga != listaCargaAdapter.tipoFiltroCarga) {
                ultimoFiltro = query
                listaCargaAdapter.tipoFiltroCarga = tipoFiltroCarga
                listaCargaAdapter.filter.filter(query)
            }
        }
    }

    private fun inicializaCallbacks() {
        // Back simply finishes this activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun inicializaObservers() {
        // A new sort order clears all filters and then asks the view model to reorder.
        viewModel.ordenacaoCarga.observe(this){
            limpaParametros(TipoFiltroCarga.NENHUM)
            viewModel.reordenaLista()
        }
        viewModel.listaOriginal.observe(this) { list ->
            list?.let { populaLista(it) }
        }
        // The value is put into a string template, so a null value arrives as the text "null".
        viewModel.filtroFilial.observe(this) { filtraLista(TipoFiltroCarga.FILIAL, "${viewModel.filtroFilial.value}") }
        viewModel.filtroCliente.observe(this) { filtraLista(TipoFiltroCarga.CLIENTE, "${viewModel.filtroCliente.value}") }
        viewModel.filtroOrcamento.observe(this) { filtraLista(TipoFiltroCarga.ORCAMENTO, "${viewModel.filtroOrcamento.value}") }
        viewModel.filtroNumeroCarga.observe(this) { filtraLista(TipoFiltroCarga.NUMERO_CARGA, "${viewModel.filtroNumeroCarga.value}") }
        viewModel.cargaSelecionada.observe(this){ carga ->
            carga?.let {
                // Runs on coroutineScope through muProgressTask. The screen only moves on when the
                // use case returns true; otherwise it stays on this list.
                coroutineScope.muProgressTask {
                    val ok = obterPedidoParaConferenciaUseCase.invoke(
                        carga.numeroPedido.toInt(),
                        carga.numeroCarga.toInt()
                    )
                    if (ok) {
                        // FLAG_ACTIVITY_CLEAR_TOP plus finish() means this list does not stay in
                        // the back stack behind the check screen.
                        startActivity(
                            Intent(
                                this@ListaCargasActivity,
                                ConferenciaDePedidoActivity::class.java
                            )
                                .addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )
                        )
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Menu group 1. Item id and order both use the enum ordinal, because the click listener maps
     * itemId back through OrdenacaoCarga.values(). Ids must therefore stay ordinals. The item is
     * checked when it matches the current order.
     */
    private fun addMenuItem(popupMenu: PopupMenu, ordenacaoCarga: OrdenacaoCarga, titulo: String) {

        val itemMenu = popupMenu.menu.add(
            1,
            ordenacaoCarga.ordinal,
            ordenacaoCarga.ordinal,
            titulo
        )
        itemMenu.isCheckable = true
        itemMenu.isChecked = viewModel.ordenacaoCarga.value == ordenacaoCarga
    }

    private fun inicializaViews() {
        cbFilial = findViewById<Spinner>(R.id.sp_filtro_filial_carga)
        val rvCargas = findViewById<RecyclerView>(R.id.rv_cargas)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val btnOrdenacaoCarga = findViewById<ImageView>(R.id.btn_menu_ordenacao_carga)
        val cardFiltro = findViewById<CardView>(R.id.card_filtro_carga)
        cardFiltro.background = AppCompatResources.getDrawable(this, R.drawable.card_filtro)
        // The search icon shows or hides the filter card.
        findViewById<ImageView>(R.id.lista_cargas_pedidos_busca).setOnClickListener { ColetorUtils.toggleVisibility(cardFiltro) }

        // Configura a ToolBar hospedada
        setSupportActionBar(toolbar)

        // Configura lista para a RecyclerView
        listaCargaAdapter = ListaCargaAdapter(viewModel, rvCargas)
        with(rvCargas) { adapter = listaCargaAdapter }

        // The popup is rebuilt on every click, so the check mark always reflects the view model's
        // current order.
        btnOrdenacaoCarga.setOnClickListener { v ->
            PopupMenu(this, v).apply {
                addMenuItem(this, OrdenacaoCarga.CLIENTE, "Cliente")
                addMenuItem(this, OrdenacaoCarga.MAIOR_ORCAMENTO, "Maior Orçamento")
                addMenuItem(this, OrdenacaoCarga.MENOR_ORCAMENTO, "Menor Orçamento")
                addMenuItem(this, OrdenacaoCarga.MAIOR_CARGA, "Maior Carga")
                addMenuItem(this, OrdenacaoCarga.MENOR_CARGA, "Menor Carga")
                addMenuItem(this, OrdenacaoCarga.MAIOR_CARGA_CLIENTE, "Maior Carga/Cliente")
                addMenuItem(this, OrdenacaoCarga.MENOR_CARGA_CLIENTE, "Menor Carga/Cliente")
            }.also { menu ->
                menu.setOnMenuItemClickListener { item ->
                    viewModel.ordenacaoCarga.value = OrdenacaoCarga.values()[item.itemId]
                    true
                }
            }.show()
        }

        // Position 0 maps to an empty filter. Any other position passes the displayed "codigo -
        // nome" text as the branch filter.
        cbFilial.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                viewModel.filtroFilial.value = when (pos) {
                    0 -> ""
                    else -> {
                        (cbFilial.selectedItem.toString())
                    }
                }
                // Shows the header entry in gray so it reads as a hint rather than a chosen
                // branch.
                if (pos == 0) (view as TextView).setTextColor(Color.GRAY)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Clearing the selection also clears the branch filter.
                viewModel.filtroFilial.value = ""
            }
        }
        ColetorUtils.ocultaTecladoVirtual(this)

        // Atualiza usuário na toolbar
        coroutineScope.launch {
            // Runs on Dispatchers.Main through coroutineScope, so the toolbar can be updated
            // directly after the use case returns.
            val usuario = obterUsuarioLogadoUseCase.invoke()
            ColetorUtils.atualizarDadosUsuarioToolbar(toolbar, usuario, "Cargas")
        }
    }

    /**
     * Cancels both jobs so pending work, such as the order fetch or the toolbar update, does not
     * reach a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        supervisorJob.cancel()
        job.cancel()
    }
}
