/*
 * Runs the screen for checking one order within a load: product codes come in by keyboard Enter,
 * the soft keyboard's Done action or camera capture, and each one is parsed and posted to the view
 * model. LiveData observers registered in onCreate refresh the list adapter, the toolbar subtitle,
 * the quantity-edit popup and the per-item cancel prompt. The three toolbar buttons lead, after
 * confirmation dialogs, to the finalize, partial-update or cancel use cases, and the screen closes
 * only when the use case returns true. UI coroutines run on coroutineScope, which shares
 * supervisorJob; both jobs are cancelled in onDestroy.
 */
package br.com.alvoto.coletor.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.R
import br.com.alvoto.coletor.casos_uso.carga.AtualizarConferenciaPedidoUseCase
import br.com.alvoto.coletor.casos_uso.carga.CancelarConferenciaPedidoUseCase
import br.com.alvoto.coletor.casos_uso.carga.FinalizarConferenciaPedidoUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.config.Ambiente
import br.com.alvoto.coletor.databinding.ActivityConferenciaDeCargaPedidoBinding
import br.com.alvoto.coletor.helpers.ColetorDialogs
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.helpers.ColetorUtils.muProgressTask
import br.com.alvoto.coletor.helpers.DoubleClickListener
import br.com.alvoto.coletor.helpers.ProdutoUtils
import br.com.alvoto.coletor.helpers.ResultadoLancamento
import br.com.alvoto.coletor.modelo.carga.ItemPedido
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Also serves as the PopupConferencia listener: the popup opened by showDialog reports the new
 * quantity through salvaAlteracoes.
 */
class ConferenciaDePedidoActivity : AppCompatActivity(), PopupConferencia.PopupConferenciaListener,
    CoroutineScope {

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel its siblings or the scope.
     */
    private val supervisorJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)

    /**
     * Assigned in onCreate, and coroutineContext reads it on every access, so reading
     * coroutineContext before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var job: Job
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main

    lateinit var conferenciaDePedidoItemAdapter: ConferenciaDePedidoItemAdapter

    lateinit var recyclerView: RecyclerView
    lateinit var viewModel: ConferenciaDePedidoAcitvityViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase

    @Inject
    lateinit var finalizarConferenciaPedidoUseCase: FinalizarConferenciaPedidoUseCase

    @Inject
    lateinit var atualizarConferenciaPedidoUseCase: AtualizarConferenciaPedidoUseCase

    @Inject
    lateinit var cancelarConferenciaPedidoUseCase: CancelarConferenciaPedidoUseCase

    /**
     * Registered during construction because registerForActivityResult must be called before the
     * activity is started. The handler runs only on RESULT_OK with non-null data.
     */
    private val lerEtiqueta: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // If the typed text holds a '*', everything up to and including the first '*' is
                // kept and the scanned code is appended, so "3*" plus "789" gives "3*789";
                // otherwise the field is replaced by the code.
                if (edtItem.text.contains('*')) {
                    val digitado = edtItem.text
                    edtItem.text = digitado.subSequence(0, digitado.indexOf('*') + 1).toString()
                    edtItem.append(it.extras?.getString("codigo"))
                } else {
                    edtItem.text = ""
                    edtItem.append(it.extras?.getString("codigo"))
                }
                // Passing true makes processaItemLancado beep. The text is turned into a String
                // here, so clearing the field later does not change what is processed.
                processaItemLancado(edtItem.text.toString(), true)
                // Clears the field after 500 ms, unless onDestroy has cancelled the scope first.
                coroutineScope.launch {
                    delay(500)
                    edtItem.text = ""
                }
                // Reopens the camera after each good read, so scanning repeats until the capture
                // screen returns a result other than RESULT_OK.
                iniciaCaptura()
            }
        }
    }

    /**
     * Opens CapturaActivity through lerEtiqueta. When inEmulator is true, the codes of the current
     * items go in the "lista" extra; if itemsPedido is null the list is empty.
     */
    private fun iniciaCaptura() {
        coroutineScope.launch {
            val intent = Intent(this@ConferenciaDePedidoActivity,
                    CapturaActivity::class.java)
            if (inEmulator) {
                val items = ArrayList<String>()
                viewModel.itemsPedido.value?.let {
                    for (itemRT in it) {
                        items.add(itemRT.item.produto.codigo)
                    }
                }
                intent.putExtra("lista", items)
            }
            lerEtiqueta.launch(intent)
        }
    }

    /**
     * Order matters here: inject must run before viewModelFactory is used, and viewModel must be
     * set before the observers and views use it. The itemsPedido observer uses the adapter built
     * later in inicializaViews; this works because LiveData delivers values only once the activity
     * is started.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conferencia_de_carga_pedido)
        ColetorApp.appComponent.inject(this)
        ColetorUtils.travaViewEmRetrato()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        job = Job()
        this.viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ConferenciaDePedidoAcitvityViewModel::class.java)
        val binding: ActivityConferenciaDeCargaPedidoBinding = DataBindingUtil.setContentView(this,
            R.layout.activity_conferencia_de_carga_pedido)
        binding.viewModel = viewModel
        // Back simply finishes, without the unsaved-changes prompt that the cancel button shows.
        onBackPressedDispatcher.addCallback {
            finish()
        }
        inicializaObservers()
        inicializaViews()
    }

    /**
     * A parsed item with an empty codigo is dropped without any message. On success the whole list
     * is redrawn; any other ResultadoLancamento is shown through exibeErroLancamento. doLeitor is
     * true only for camera reads.
     */
    private fun processaItemLancado(dados: String, doLeitor: Boolean = false) {
        this.coroutineScope.launch {
            if (doLeitor) {
                ColetorUtils.beep()
            }
            val itemLancado = ProdutoUtils.obtemItemLancado(dados)
            if (itemLancado.codigo.isNotEmpty()) {
                val resultadoItem = viewModel.lancaProduto(itemLancado)
                if (resultadoItem == ResultadoLancamento.SEM_ERROS) {
                    recyclerView.adapter?.notifyDataSetChanged()
                } else {
                    ProdutoUtils.exibeErroLancamento(resultadoItem)
                }
            }
        }
    }

    private fun showDialog(item: ItemPedido) {
        // The popup reads its values from this static field, so it must be set before the popup is
        // shown. The multiplier is 0f unless the product is identified as a package; the unit is
        // always "UN".
        PopupConferencia.parametros = PopupConferenciaParams(
            item.produto.descricao,
            "UN",
            item.produto.quantidadeMinimaVenda,
            if (item.produto.identificado.comoEmbalagem) item.produto.multiplicador else 0f,
            item.quantidadeConferidaLocal,
            item.primeiraQuantidadeLancada)
        PopupConferencia()
            .show(supportFragmentManager, PopupConferencia.TAG)
    }

    private fun cancelaConferencia() {
        // If the use case returns false the activity stays open.
        coroutineScope.muProgressTask {
            if (cancelarConferenciaPedidoUseCase
                    .invoke(viewModel.numeroPedido, viewModel.numeroCarga)) {
                finish()
            }
        }
    }

    private fun cancelarConferencia() {
        // Asks for confirmation only when houveAlteracoes is set; otherwise cancels at once.
        if (viewModel.houveAlteracoes) {
            ColetorDialogs.questionDialog(this, "Cancelar",
                "Existem itens separados que não foram salvos. Confirma cancelamento?") { _, _ ->
                cancelaConferencia()
            }
        } else {
            cancelaConferencia()
        }
    }

    private fun finalizaConferencia() {
        coroutineScope.muProgressTask {
            // The !! throws if cargaPedido has no value yet.
            val completo = viewModel.cargaPedido.value!!
            if (finalizarConferenciaPedidoUseCase.invoke(completo)) {
                finish()
            }
        }
    }

    private fun salvarPedido() {
        // An over-count blocks finalizing before any dialog is shown. The confirmation text warns
        // when pedidosParciais is set.
        if (viewModel.pedidoUltrapassaConferencia) {
            ColetorDialogs.exibeErro("Existe produto que ultrapassa quantidade de conferência, favor ajustar!")
            return
        }
        val mensagem = if (viewModel.pedidosParciais) {
            "Existem itens com quantidade pedida <> quantidade conferida. Confirma conferência?"
        } else {
            "Confirma conferência?"
        }
        ColetorDialogs.questionDialog(this, "Finalizar", mensagem
        ) { _, _ ->
            finalizaConferencia()
        }
    }

    /**
     * Unlike finalizaConferencia, this sends the order through the update use case, which is the
     * partial-save path.
     */
    private fun encerraConferencia() {
        coroutineScope.muProgressTask {
            val completo = viewModel.cargaPedido.value!!
            if (atualizarConferenciaPedidoUseCase.invoke(completo)) {
                finish()
            }
        }
    }

    private fun salvarParcial() {
        // Without changes the partial save runs with no confirmation.
        if (viewModel.houveAlteracoes) {
            ColetorDialogs.questionDialog(this, "Parcial",
                "Confirma conferência parcial?") { _, _ ->
                encerraConferencia()
            }
        } else {
            encerraConferencia()
        }
    }

    private fun inicializaObservers() {
        viewModel.itemsPedido.observe(this, Observer {
            it?.let {
                conferenciaDePedidoItemAdapter.submitList(it)
            }
        })
        viewModel.cargaPedido.observe(this, Observer {
            it?.let {
                coroutineScope.launch {
                    // The cast expects the toolbar's second child to be a TextView and throws
                    // otherwise. Two lines let the subtitle show the label and the numbers, for
                    // example carga 12 and pedido 345 give "Carga/Orçamento:\n12/345".
                    val toolbar = findViewById<Toolbar>(R.id.toolbar_carga_pedido)
                    val subTitle = toolbar.getChildAt(1) as TextView
                    subTitle.isSingleLine = false
                    subTitle.maxLines = 2
                    val usuario = obterUsuarioLogadoUseCase.invoke()
                    ColetorUtils.atualizarDadosUsuarioToolbar(toolbar, usuario,
                        "Carga/Orçamento:\n${it.dadosPedido.numeroCarga}/" +
                                it.dadosPedido.numeroPedido)
                }
            }
        })
        // Each non-null item set for editing opens the popup; null is ignored.
        viewModel.itemEmEdicao.observe(this, Observer {
            if (it != null) {
                showDialog(it.item)
            }
        })
        viewModel.itemACancelar.observe(this, Observer {
            it?.let {
                // Items with no locally checked quantity get no prompt, so nothing happens for
                // them.
                if (it.quantidadeConferidaLocal > 0) {
                    ColetorDialogs.questionDialog(this, "Cancelar Conferência",
                        "Confirma o cancelamento da conferência de ${it.item.produto.descricao}?") { _, _ ->
                        coroutineScope.launch {
                            // cancelaItem runs before atualizaCard, so the card is redrawn with
                            // the cancelled state.
                            viewModel.cancelaItem(it)
                            conferenciaDePedidoItemAdapter.atualizaCard(it)
                        }
                    }
                }
            }
        })
    }

    private fun inicializaViews() {
        // The adapter gets the view model, so taps inside the list can reach it directly.
        conferenciaDePedidoItemAdapter = ConferenciaDePedidoItemAdapter(viewModel)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_carga_pedido)
        setSupportActionBar(toolbar)
        this.recyclerView = findViewById(R.id.rv_carga_pedido_items)
        this.recyclerView.adapter = conferenciaDePedidoItemAdapter

        val btnConcluir = findViewById<ImageView>(R.id.btn_concluir_conferencia_pedido)
        btnConcluir.setOnClickListener {
            salvarPedido()
        }

        val btnParcial = findViewById<ImageView>(R.id.btn_concluir_parcial_pedido)
        btnParcial.setOnClickListener {
            salvarParcial()
        }

        val btnCancelar = findViewById<ImageView>(R.id.btn_cancelar_conferencia_pedido)
        btnCancelar.setOnClickListener {
            cancelarConferencia()
        }

        val btnCapturarItem = findViewById<ImageView>(R.id.btn_capturar_item_carga_pedido)
        // The capture button is shown only when capturarPelaCamera is set.
        btnCapturarItem.visibility = if (ColetorUtils.capturarPelaCamera) View.VISIBLE else View.GONE

        edtItem = findViewById(R.id.ed_item_carga_pedido)
        // When ocultarTecladoVirtual is set, focusing the field does not bring up the soft
        // keyboard.
        edtItem.showSoftInputOnFocus = !ColetorUtils.ocultarTecladoVirtual
        edtItem.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // The starting mode is alphanumeric. filtraDigitacaoProduto(true) goes with that mode and
        // the no-argument form with numeric mode.
        edtItem.filters = arrayOf(ProdutoUtils.filtraDigitacaoProduto(true))
        edtItem.hint = getString(R.string.produto_alfa_numerico)
        // Duplo clique alterna entre digitação alfanumérica e numérica
        edtItem.setOnClickListener(object : DoubleClickListener() {
            override fun onDoubleClick(v: View) {
                // TYPE_CLASS_PHONE, set by the else branch below, marks numeric mode. Each
                // double click toggles the input type, hint and filter together.
                if (edtItem.inputType == InputType.TYPE_CLASS_PHONE) {
                    edtItem.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    edtItem.hint = getString(R.string.produto_alfa_numerico)
                    edtItem.filters = arrayOf(ProdutoUtils.filtraDigitacaoProduto(true))
                } else {
                    edtItem.inputType = InputType.TYPE_CLASS_PHONE
                    edtItem.hint = getString(R.string.produto_numerico)
                    edtItem.filters = arrayOf(ProdutoUtils.filtraDigitacaoProduto())
                }
            }
        })
        // Acts only on ACTION_UP, so one Enter press is processed once, and returning true
        // consumes the event. The field is cleared only in PRODUCAO; in other environments the
        // code stays in the field.
        edtItem.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                processaItemLancado((v as EditText).text.toString())
                if (ColetorUtils.ambiente == Ambiente.PRODUCAO) {
                    edtItem.text = ""
                }
                return@setOnKeyListener true
            }
            false
        }
        // Done hides the soft keyboard first, then takes the same path as Enter, including
        // clearing the field only in PRODUCAO.
        edtItem.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(
                    v.windowToken,
                    0
                )
                processaItemLancado(v.text.toString())
                if (ColetorUtils.ambiente == Ambiente.PRODUCAO) {
                    edtItem.text = ""
                }
                return@setOnEditorActionListener true
            }
            false
        }

        // Same view id as btnCapturarItem, so the button whose visibility was set above starts the
        // camera loop.
        val btnCapturar = findViewById<ImageView>(R.id.btn_capturar_item_carga_pedido)
        btnCapturar.setOnClickListener {
            iniciaCaptura()
        }
        val cardLancamento = findViewById<CardView>(R.id.card_lancamento_item_carga_pedido)
        cardLancamento.background = AppCompatResources.getDrawable(this, R.drawable.card_filtro)
    }

    /**
     * Cancelling both jobs stops pending coroutines, such as the delayed field clear, after the
     * views are gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        supervisorJob.cancel()
        job.cancel()
    }

    /**
     * The item under edit is read before alteraItemPedido runs, and its card is redrawn only on
     * SEM_ERROS. Errors are shown inside a coroutine on the main scope.
     */
    override fun salvaAlteracoes(quantidadeConferida: Float) {
        val item = viewModel.itemEmEdicao.value
        val resultadoItem = viewModel.alteraItemPedido(quantidadeConferida)
        if (resultadoItem == ResultadoLancamento.SEM_ERROS) {
            item?.let {
                conferenciaDePedidoItemAdapter.atualizaCard(it)
            }
        } else {
            coroutineScope.launch {
                ProdutoUtils.exibeErroLancamento(resultadoItem)
            }
        }
    }

    /**
     * Typed as TextView and set in inicializaViews; the scan handler and the input listeners use
     * it, so they must not run before that.
     */
    private lateinit var edtItem: TextView
}
