/*
 * Runs the on-device check of an incoming invoice. Item codes are typed, read from a key event or
 * returned by the camera screen, handed to ConferenciaDeNotaAcitvityViewModel for posting, and
 * then the list adapter is refreshed or an error is shown. The activity observes the view model's
 * LiveData to fill the list, title the toolbar, open the quantity popup and confirm item
 * cancellations. The full save, partial save and cancel actions call injected use cases inside
 * muProgressTask and close the screen only when those return true. PopupConferencia reports an
 * edited quantity back through salvaAlteracoes.
 */
package br.com.alvoto.coletor.view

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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.R
import br.com.alvoto.coletor.casos_uso.entrada.AtualizarConferenciaNotaDeEntradaUseCase
import br.com.alvoto.coletor.casos_uso.entrada.CancelarConferenciaNotaDeEntradaUseCase
import br.com.alvoto.coletor.casos_uso.entrada.FinalizarConferenciaNotaDeEntradaUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.config.Ambiente
import br.com.alvoto.coletor.databinding.ActivityConferenciaDeNotaBinding
import br.com.alvoto.coletor.helpers.ColetorDialogs.questionDialog
import br.com.alvoto.coletor.helpers.ColetorUtils.ambiente
import br.com.alvoto.coletor.helpers.ColetorUtils.atualizarDadosUsuarioToolbar
import br.com.alvoto.coletor.helpers.ColetorUtils.beep
import br.com.alvoto.coletor.helpers.ColetorUtils.capturarPelaCamera
import br.com.alvoto.coletor.helpers.ColetorUtils.muProgressTask
import br.com.alvoto.coletor.helpers.ColetorUtils.ocultarTecladoVirtual
import br.com.alvoto.coletor.helpers.ColetorUtils.travaViewEmRetrato
import br.com.alvoto.coletor.helpers.DoubleClickListener
import br.com.alvoto.coletor.helpers.ItemLancado
import br.com.alvoto.coletor.helpers.ProdutoUtils.codigoCapturado
import br.com.alvoto.coletor.helpers.ProdutoUtils.exibeErroLancamento
import br.com.alvoto.coletor.helpers.ProdutoUtils.filtraDigitacaoProduto
import br.com.alvoto.coletor.helpers.ProdutoUtils.obtemItemLancado
import br.com.alvoto.coletor.helpers.ResultadoLancamento
import br.com.alvoto.coletor.modelo.entrada.ItemNotaDeEntrada
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConferenciaDeNotaActivity : AppCompatActivity(), CoroutineScope,
    PopupConferencia.PopupConferenciaListener{

	/**
	 * A failure in one launched child does not cancel the other children or this scope.
	 */
	private val supervisorJob = SupervisorJob()
	/**
	 * Reads the lateinit job, so it is only usable after onCreate has assigned it.
	 */
	override val coroutineContext
		get() = job + Dispatchers.Main
	/**
	 * Main-thread scope used for every launch in this class; it is cancelled in onDestroy.
	 */
	private val coroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)

	/**
	 * Code entry field; the camera result also writes into it before posting.
	 */
	private lateinit var edtItem : TextView
	lateinit var recyclerView : RecyclerView
	lateinit var conferenciaDeNotaItemAdapter : ConferenciaDeNotaItemAdapter

	@Inject lateinit var viewModelFactory: ViewModelProvider.Factory
	@Inject lateinit var finalizarConferenciaNotaDeEntradaUseCase: FinalizarConferenciaNotaDeEntradaUseCase
	@Inject lateinit var atualizarConferenciaNotaDeEntradaUseCase: AtualizarConferenciaNotaDeEntradaUseCase
	@Inject lateinit var cancelarConferenciaNotaDeEntradaUseCase: CancelarConferenciaNotaDeEntradaUseCase
	@Inject lateinit var obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase


	lateinit var viewModel: ConferenciaDeNotaAcitvityViewModel

	private lateinit var job: Job

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_conferencia_de_nota)
		// Injection must come before the factory is used to build the view model below.
		ColetorApp.appComponent.inject(this)
		travaViewEmRetrato()
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
		job = Job()

		viewModel = ViewModelProvider(this, viewModelFactory).get(ConferenciaDeNotaAcitvityViewModel::class.java)
		val binding = DataBindingUtil.setContentView<ActivityConferenciaDeNotaBinding>(this, R.layout.activity_conferencia_de_nota)
		binding.viewModel = viewModel

		// Back closes the screen directly, with no confirmation and no save.
		onBackPressedDispatcher.addCallback {
			finish()
		}

		// The observers use conferenciaDeNotaItemAdapter before inicializaViews creates it. This
		// works because LiveData notifies only once the owner is started, which is after onCreate
		// returns.
		inicializaObservers()
		inicializaViews()
	}

	/**
	 * Posts one entry. doLeitor is true only for camera results and adds a beep. A parsed item
	 * with an empty code is dropped without any message. Success rebinds the whole list, and any
	 * other result is shown as an error.
	 */
	private fun processaItemLancado(dados: String, doLeitor: Boolean = false) {
		codigoCapturado = false
		coroutineScope.launch {
			if (doLeitor) beep()
			val item: ItemLancado = obtemItemLancado(dados)
			if (item.codigo.isNotEmpty()) {
				val resultadoItem = viewModel.lancaProduto(item)
				if (resultadoItem == ResultadoLancamento.SEM_ERROS) {
					recyclerView.adapter?.notifyDataSetChanged()
				} else {
					exibeErroLancamento(resultadoItem)
				}
			}
		}
	}

	/**
	 * Hands the popup its data through the static PopupConferencia.parametros, which is set just
	 * before show. The parameter "S" selects the long product description.
	 */
	private fun showDialog(item: ItemNotaDeEntrada) {
		val descricaoProduto = if (viewModel.paramUtilizarDescricaoLonga == "S")
			item.produto.descricaoLonga else item.produto.descricao
		PopupConferencia.parametros = PopupConferenciaParams(
			descricaoProduto, item.unidadeMedida, item.produto.quantidadeMinimaVenda,
			item.produto.multiplicador, item.quantidadeConferidaLocal, item.primeiraQuantidadeLancada)
		val dialog = PopupConferencia()
		dialog.show(supportFragmentManager, PopupConferencia.TAG)
	}

	/**
	 * The screen stays open when the cancel use case returns false.
	 */
	private fun cancelaConferencia() {
		coroutineScope.muProgressTask {
			if (cancelarConferenciaNotaDeEntradaUseCase(viewModel.getNumeroOrdem())) finish()
		}
	}

	/**
	 * Asks for confirmation only when there are unsaved changes. Otherwise it cancels at once.
	 */
	private fun cancelarConferencia(){
		if(viewModel.getHouveAlteracoes()){
			questionDialog(this,
			"Cancelar", "Confirma o cancelamento desta conferência? (esta ação não poderá ser revertida)") { _, _ ->
			cancelaConferencia()
		}
		} else cancelaConferencia()
	}

	/**
	 * Offers finalisation when there are local changes or any item already has an ERP count above
	 * zero. A null list counts as none. With neither, the button does nothing.
	 */
	private fun salvarNota() {
		val hasItemWithContadosErp = viewModel.itemsNota.value?.any { item ->
			item.quantidadeConferidaERP > 0
		} ?: false
		if (viewModel.getHouveAlteracoes() || hasItemWithContadosErp) {
			questionDialog(this, "Salvamento Total",
				"Confirma o salvamento e finalização da conferência desta nota?") { _, _ ->
				coroutineScope.muProgressTask {
					if(finalizarConferenciaNotaDeEntradaUseCase(viewModel.getNfDeEntrada())) finish()
				}
			}
		}
	}

	/**
	 * Does nothing unless there are unsaved changes.
	 */
	private fun salvarParcial(){
		if (viewModel.getHouveAlteracoes()){
			questionDialog(this, "Salvamento Parcial",
				"Confirma o salvamento parcial dos itens já conferidos para esta nota?") { _, _ ->
				coroutineScope.muProgressTask {
					if(atualizarConferenciaNotaDeEntradaUseCase(viewModel.getNfDeEntrada())) finish()
				}
			}
		}
	}

	private fun inicializaObservers() {
		viewModel.itemsNota.observe(this, {
			it?.let{ conferenciaDeNotaItemAdapter.inicializaLista(it) }
		})

		viewModel.notaDeEntrada.observe(this, {
			it?.let {
				coroutineScope.launch {
					val toolbar = findViewById<Toolbar>(R.id.toolbar)
					val nota = it.dadosNota
					// o subtítulo da toolbar pode ocupar duas linhas
					val subTitle = toolbar.getChildAt(1) as TextView
					subTitle.setSingleLine(false)
					subTitle.maxLines = 2
					// For number 123 and series 1 the subtitle reads "Nota Fiscal/Série:" and then
					// "123/1" on a second line, which is why two lines were allowed above.
					atualizarDadosUsuarioToolbar(toolbar, obterUsuarioLogadoUseCase(), "Nota Fiscal/Série:\n${nota.numero}/${nota.serie}")
				}
			}
		})

		// Each new item in edit opens the quantity popup.
		viewModel.itemEmEdicao.observe(this, {
			it?.let{ showDialog(it) }
		})

		viewModel.itemInserido.observe(this, {
			it?.let{ conferenciaDeNotaItemAdapter.adicionaCard(it) }
		})

		viewModel.itemACancelar.observe(this, {
			// Only items with a local count above zero prompt. After cancelling, an item with ERP
			// count 0 loses its card. For example, an item with ERP 3 and local 5 keeps its card,
			// which is redrawn instead.
			it?.let{ itemACancelar ->
				if (itemACancelar.quantidadeConferidaLocal > 0) {
					val descricaoProduto = if (viewModel.paramUtilizarDescricaoLonga == "S")
						itemACancelar.produto.descricaoLonga else itemACancelar.produto.descricao
					questionDialog(this, "Cancelar Conferência",
						"Confirma o cancelamento da conferência de $descricaoProduto?") { _, _ ->
						coroutineScope.launch {
							viewModel.cancelaItem(itemACancelar)
							if (itemACancelar.quantidadeConferidaERP == 0f)
								conferenciaDeNotaItemAdapter.removeCard(itemACancelar)
							else conferenciaDeNotaItemAdapter.atualizaCard(itemACancelar)
						}
					}}
			}
		})
	}

	private fun inicializaViews() {
		// The adapter gets the view model itself, not a copy of the list.
		conferenciaDeNotaItemAdapter = ConferenciaDeNotaItemAdapter(viewModel)

		val toolbar = findViewById<Toolbar>(R.id.toolbar)
		setSupportActionBar(toolbar)

		recyclerView = findViewById(R.id.rv_notas_de_entrada_items)
		recyclerView.adapter = conferenciaDeNotaItemAdapter

		findViewById<ImageView>(R.id.btn_concluir_conferencia_nota).setOnClickListener { salvarNota() }
		findViewById<ImageView>(R.id.btn_concluir_parcial_nota).setOnClickListener { salvarParcial() }
		findViewById<ImageView>(R.id.btn_cancelar_conferencia_nota).setOnClickListener { cancelarConferencia() }

		val btnCapturarItem = findViewById<ImageView>(R.id.btn_capturar_item_nota)
		// The camera button is only visible when camera capture is enabled.
		btnCapturarItem.visibility = if (capturarPelaCamera) View.VISIBLE else View.GONE

		edtItem = findViewById(R.id.ed_item_nota_entrada)
		edtItem.showSoftInputOnFocus = !ocultarTecladoVirtual
		edtItem.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
		edtItem.filters = arrayOf(filtraDigitacaoProduto(true))
		edtItem.hint = getString(R.string.produto_alfa_numerico)
		// A double tap switches between the numeric phone keypad and alphanumeric entry. The
		// filter is rebuilt each time, with true passed only for alphanumeric mode.
		edtItem.setOnClickListener(object : DoubleClickListener() {
			override fun onDoubleClick(v: View) {
				with(edtItem) {
					if (inputType == InputType.TYPE_CLASS_PHONE) {
						inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
						hint = getString(R.string.produto_alfa_numerico)
						filters = arrayOf(filtraDigitacaoProduto(true))
					} else {
						inputType = InputType.TYPE_CLASS_PHONE
						hint = getString(R.string.produto_numerico)
						filters = arrayOf(filtraDigitacaoProduto())
					}
				}
			}
		})

		// Acts on key release only, so one Enter press posts once. The field is cleared only in
		// production. Other environments keep the text after posting.
		edtItem.setOnKeyListener { v, keyCode, event ->
			if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
				val dados = (v as EditText).text.toString()
				processaItemLancado(dados)
				if (ambiente == Ambiente.PRODUCAO)
					edtItem.setText("")
				true
			} else false
		}

		// The soft keyboard Done action hides the keyboard first and then follows the same path as
		// the Enter key.
		edtItem.setOnEditorActionListener { v, actionId, _ ->
			when (actionId) {
				EditorInfo.IME_ACTION_DONE -> {
					(getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(v.windowToken, 0)
					processaItemLancado(v.text.toString())
					if (ambiente == Ambiente.PRODUCAO)
						edtItem.setText("")
					true
				}
				else -> false
			}
		}

		val btnCapturar = findViewById<ImageView>(R.id.btn_capturar_item_nota)
		btnCapturar.setOnClickListener {
			iniciaCaptura()
		}

		val cardLancamento = findViewById<CardView>(R.id.card_lancamento_item_nota)
		cardLancamento.background = AppCompatResources.getDrawable(this, R.drawable.card_filtro)
	}

	/**
	 * Opens CapturaActivity. In the emulator it also passes the invoice's product codes under
	 * "lista".
	 */
	private fun iniciaCaptura(){
		coroutineScope.launch {
			val intent = Intent(this@ConferenciaDeNotaActivity, CapturaActivity::class.java)
			if (inEmulator) {
				val items = arrayListOf<String>()
				viewModel.itemsNota.value?.forEach {
					items.add(it.produto.codigo)
				}
				intent.putExtra("lista", items)
			}
			lerEtiqueta.launch(intent)
		}
	}

	/**
	 * Cancelling both jobs stops pending launches, such as the delayed field clear after a
	 * capture.
	 */
	override fun onDestroy() {
		super.onDestroy()
		supervisorJob.cancel()
		job.cancel()
	}

	/**
	 * Registered as a field initializer so the launcher exists before the activity starts, as the
	 * Activity Result API requires.
	 */
	private val lerEtiqueta: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		if (result.resultCode == Activity.RESULT_OK) {
			val intent = result.data
			codigoCapturado = true
			intent?.let {
				val digitado = edtItem.text
				// Text up to and including the first '*' is kept as a prefix. For example, "3*"
				// plus code 789 becomes "3*789", while "abc" is replaced by "789".
				if (digitado.contains('*')) {
					edtItem.text = digitado.subSequence(0, digitado.indexOf('*') + 1).toString()
					edtItem.append(it.extras?.getString("codigo"))
				}
				else {
					edtItem.text = ""
					edtItem.append(it.extras?.getString("codigo"))
				}
				// Posts the captured entry with the beep, then clears the field after 500 ms.
				processaItemLancado(edtItem.text.toString(), true)

				coroutineScope.launch {
					delay(500)
					edtItem.text = ""
				}

				// Reopens the camera after each successful read. A result other than RESULT_OK
				// ends the loop.
				iniciaCaptura()
			}
		}
	}

	override fun salvaAlteracoes(quantidadeConferida: Float) {
		// The item is read before alteraItemNota runs, and on success only that one card is
		// redrawn.
		val itemEmEdicao = viewModel.itemEmEdicao.value
		when (val resultadoItem = viewModel.alteraItemNota(quantidadeConferida)) {
			ResultadoLancamento.SEM_ERROS -> {
				itemEmEdicao?.let { conferenciaDeNotaItemAdapter.atualizaCard(it) }
			}
			else -> coroutineScope.launch {
				exibeErroLancamento(resultadoItem)
			}
		}
	}
}
