/*
 * Shows a list of entry invoices and lets the user narrow it by branch, supplier or invoice
 * number. The view model's original list fills the adapter and rebuilds the supplier and branch
 * choices. Each filter LiveData then goes through filtraLista, which clears the other two filter
 * widgets and hands the query to the adapter's filter. Selecting an invoice loads it for checking
 * and, on success, opens the checking screen and closes this one. Coroutines run on a main-thread
 * scope backed by a supervisor job, which is cancelled in onDestroy.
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
import br.com.alvoto.coletor.casos_uso.comum.ObterFiliaisUseCase
import br.com.alvoto.coletor.casos_uso.entrada.ObterNotaDeEntradaParaConferenciaUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.config.Ambiente
import br.com.alvoto.coletor.databinding.ActivityListaNotasBinding
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.helpers.ColetorUtils.TODAS_AS_FILIAIS
import br.com.alvoto.coletor.helpers.ColetorUtils.atualizarDadosUsuarioToolbar
import br.com.alvoto.coletor.helpers.ColetorUtils.filialUsuario
import br.com.alvoto.coletor.helpers.ColetorUtils.muProgressTask
import br.com.alvoto.coletor.helpers.ColetorUtils.ocultaTecladoVirtual
import br.com.alvoto.coletor.helpers.ColetorUtils.toggleVisibility
import br.com.alvoto.coletor.helpers.ColetorUtils.travaViewEmRetrato
import br.com.alvoto.coletor.modelo.entrada.NotaDeEntrada
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The activity is its own CoroutineScope through job on the main dispatcher. job is created in
 * onCreate, so coroutineContext must not be read before then.
 */
class ListaNotasDeEntradaActivity : AppCompatActivity(), CoroutineScope {

    private lateinit var job: Job
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: ListaNotasDeEntradaActivityViewModel

    @Inject
    lateinit var obterNotaDeEntradaParaConferenciaUseCase: ObterNotaDeEntradaParaConferenciaUseCase

    private lateinit var notaDeEntradaAdapter: NotaDeEntradaAdapter
    private lateinit var cbFilial: Spinner
    /**
     * This separate scope is used by the launches below. A SupervisorJob keeps one failed child
     * from cancelling the others.
     */
    private val supervisorJob: CompletableJob = SupervisorJob()
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)

    @Inject
    lateinit var obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase
    @Inject
    lateinit var obterFiliaisUseCase: ObterFiliaisUseCase
    /**
     * Holds the last query passed to the adapter. It is shared by all three filter types, so a
     * repeated query is skipped even when it comes from a different filter.
     */
    private var ultimoFiltro: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lista_notas)

        ColetorApp.appComponent.inject(this)
        travaViewEmRetrato()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        job = Job()

        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(ListaNotasDeEntradaActivityViewModel::class.java)

        val binding: ActivityListaNotasBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_lista_notas)
        binding.viewModel = viewModel

        // Inicializa elementos da Activity
        inicializaCallbacks()
        // Observers can be registered before the views exist because LiveData delivers only once
        // the activity is started. By then inicializaViews has created notaDeEntradaAdapter.
        inicializaObservers()
        inicializaViews()
    }

    /**
     * Rebuilds both filter choice lists from the full list before handing that list to the
     * adapter.
     */
    private fun populaLista(notas: List<NotaDeEntrada>) {
        // >>> Atualiza filtros <<<
        atualizaFiltroDeFornecedores(notas)
        atualizaFiltroDeFiliais(notas)
        notaDeEntradaAdapter.adicionaLista(notas)
    }

    /**
     * Supplier suggestions are sorted and then deduplicated, so [B, A, B] becomes [A, B]. The
     * adapter is attached before the items are added.
     */
    private fun atualizaFiltroDeFornecedores(notas: List<NotaDeEntrada>) {
        val listaFornecedores = ArrayList<String>()
        val adapterFornecedor = ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line)
        val acFornecedor: AutoCompleteTextView = findViewById(R.id.ed_filtro_fornecedor)
        notas.forEach {
            listaFornecedores.add(it.razaoSocialFornecedor)
        }
        acFornecedor.setAdapter(adapterFornecedor)
        listaFornecedores.sort()
        adapterFornecedor.addAll(listaFornecedores.distinct())
    }

    /**
     * Entries read "code - name" and sort as text, so "10 - X" comes before "2 - Y". Outside
     * production a catch-all entry is put at position 0; in production the spinner is disabled
     * instead. A null list, as passed from inicializaViews, leaves only that catch-all entry, or
     * nothing at all in production.
     */
    private fun atualizaFiltroDeFiliais(notas: List<NotaDeEntrada>?) {
        val listaFiliais = ArrayList<String>()
        val adapterFiliais = ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line)
        notas?.forEach {
            listaFiliais.add("${it.codigoFilial} - ${it.nomeFilial}")
        }

        listaFiliais.sort()

        if (ColetorUtils.ambiente != Ambiente.PRODUCAO) {
            listaFiliais.add(0, "Filial: Todas as filiais")
        } else {
            cbFilial.isEnabled = false
        }
        adapterFiliais.addAll(listaFiliais.distinct())
        cbFilial.adapter = adapterFiliais
    }

    /**
     * Resets every filter widget except the one of the given type, so only one filter is active at
     * a time.
     */
    private fun limpaParametros(tipoFiltro: TipoFiltro) {
        if (tipoFiltro != TipoFiltro.FILIAL) {
            findViewById<Spinner>(R.id.sp_filro_filial_entrada).setSelection(0)
        }
        if (tipoFiltro != TipoFiltro.FORNECEDOR) {
            findViewById<AutoCompleteTextView>(R.id.ed_filtro_fornecedor).text.clear()
        }
        if (tipoFiltro != TipoFiltro.NUMERO) {
            findViewById<EditText>(R.id.ed_filtro_numero_serie).text.clear()
        }
    }

    private fun filtraLista(tipoFiltro: TipoFiltro, query: String) {
        // Evita que o filtro filial funcione com usuários de filial
        if (tipoFiltro == TipoFiltro.FILIAL && filialUsuario != TODAS_AS_FILIAIS) {
            return
        }
        limpaParametros(tipoFiltro) // Remove filtros incompatíveis com o pedido
        // Any other TipoFiltro value yields null, and then nothing is filtered.
        val filtro = when(tipoFiltro) {
            TipoFiltro.FILIAL -> findViewById<Spinner>(R.id.sp_filro_filial_entrada)
            TipoFiltro.FORNECEDOR -> findViewById<AutoCompleteTextView>(R.id.ed_filtro_fornecedor)
            TipoFiltro.NUMERO -> findViewById<EditText>(R.id.ed_filtro_numero_serie)
            else -> null
        }
        filtro?.let {
            // When the query matches the last one, the adapter filter is not run again.
            if (query != ultimoFiltro) {
                ultimoFiltro = query
                // The type is set before filter() runs so the filtering uses the current filter
                // type.
                notaDeEntradaAdapter.tipoFiltro = tipoFiltro
                notaDeEntradaAdapter.filter.filter(query)
            }
        }
    }

    private fun inicializaCallbacks() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun inicializaObservers() {
        // OBSERVADORES DE VIEW MODEL
        viewModel.listaOriginal.observe(this) { lista ->
            lista?.let { populaLista(it) }
        }
        viewModel.filtroFilial.observe(this) {
            // value.toString() turns a null value into the text "null".
            filtraLista(TipoFiltro.FILIAL, viewModel.filtroFilial.value.toString())
        }
        viewModel.filtroFornecedor.observe(this) {
            filtraLista(TipoFiltro.FORNECEDOR, viewModel.filtroFornecedor.value.toString())
        }
        viewModel.filtroNumeroNota.observe(this) {
            filtraLista(TipoFiltro.NUMERO, viewModel.filtroNumeroNota.value.toString())
        }
        viewModel.notaSelecionada?.let {
            it.observe(this) { id ->
                if (id != -1) {
                    coroutineScope.muProgressTask {
                        if (obterNotaDeEntradaParaConferenciaUseCase(id)) {
                            // The checking screen opens only when the use case returns true, and
                            // finish then removes this list.
                            startActivity(Intent(this, ConferenciaDeNotaActivity::class.java)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun inicializaViews() {
        // VIEWS
        cbFilial = findViewById(R.id.sp_filro_filial_entrada)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val rvNotas: RecyclerView = findViewById(R.id.rv_notas_de_entrada)
        val cardFiltro = findViewById<CardView>(R.id.card_filtro_notas)

        findViewById<ImageView>(R.id.lista_notas_busca).setOnClickListener {
            toggleVisibility(cardFiltro)
        }

        cardFiltro.background = AppCompatResources
                .getDrawable(this, R.drawable.card_filtro)

        setSupportActionBar(toolbar)

        // NOTAS DE ENTRADA
        notaDeEntradaAdapter = NotaDeEntradaAdapter(viewModel, rvNotas)
        rvNotas.adapter = notaDeEntradaAdapter

        // FILTROS
        atualizaFiltroDeFiliais(null)
        ocultaTecladoVirtual(this)
        cbFilial.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 clears the branch filter. Any other item keeps the text after the
                // first " - ", so "12 - Centro" filters by "Centro".
                viewModel.filtroFilial.value = if (position == 0) "" else {
                    cbFilial.selectedItem.toString().split(" - ")[1]
                }
                // Grays the item at position 0. The view is cast to a non-null TextView here.
                if (position == 0) {
                    (view as TextView).setTextColor(Color.GRAY)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                viewModel.filtroFilial.value = ""
            }
        }

        // Atualiza dados do usuário na Toolbar
        coroutineScope.launch {
            // Fills the toolbar with the logged-in user on the supervised scope, so onDestroy
            // cancels this if it is still running.
            atualizarDadosUsuarioToolbar(toolbar, obterUsuarioLogadoUseCase(), "Notas Fiscais")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both jobs stops any coroutine still running on either scope once the activity
        // is gone.
        supervisorJob.cancel()
        job.cancel()
    }
}
