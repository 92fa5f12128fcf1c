/*
 * A dialog for editing the counted quantity of one inventory product, driven by its view model.
 * The companion fields must be assigned before the dialog is shown, because onCreate reads them.
 * onAttach takes the host as listener before onCreate builds the view model with it, and
 * onCreateView then binds that view model. Text edits are mirrored into quantidadeContada.
 * finalizado closes the dialog, asking first when the count changed. validaSalvar checks the typed
 * amount against the minimum and only warns with a toast.
 */
package br.com.alvoto.coletor.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.databinding.Observable
import androidx.fragment.app.DialogFragment

import br.com.alvoto.coletor.databinding.DialogoEditarContadosInventarioBinding
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.helpers.ProdutoUtils
import br.com.alvoto.coletor.helpers.ProdutoUtils.quantidadeValida
import br.com.alvoto.coletor.modelo.ProdutoInventariadoContado

import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParsePosition

class PopupEditarContadosInventario : DialogFragment() {

	private lateinit var binding: DialogoEditarContadosInventarioBinding
	private lateinit var listener: PopupEditarContadosInventarioListener
	lateinit var viewModel: PopupEditarContadosInventarioViewModel

	companion object {
		const val TAG = "PopupEditarContadosInventario"
		/**
		 * Shared by every instance; reading one before it is assigned throws
		 * UninitializedPropertyAccessException.
		 */
		lateinit var produtoInventariadoContado: ProdutoInventariadoContado
		lateinit var paramUtilizarDescricaoLonga: String
		lateinit var quantidadeMinima: Number
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DialogoEditarContadosInventarioBinding.inflate(inflater, container, false)
		// viewModel already exists here, because onCreate runs before onCreateView.
		binding.viewModel = viewModel

		val edtContados: EditText = binding.popupEditarContadosInventarioLabelQuantidade
		edtContados.showSoftInputOnFocus = !ColetorUtils.ocultarTecladoVirtual
		// Limita a quantidade a no máximo três casas decimais
		val filter = InputFilter { source, start, end, dest, dstart, dend ->
			val string = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
			// Counts the digits after the first locale decimal separator in the text as the edit
			// would leave it. Returning "" rejects the insert and null keeps it. For example, "1,234"
			// then "5" gives four digits, so the "5" is dropped; "5" typed over all of it is kept.
			val posicaoSeparador = string.indexOf(DecimalFormatSymbols.getInstance().decimalSeparator, 0)
			if (posicaoSeparador != -1 && (string.length - posicaoSeparador - 1 > 3)) ""
			else null
		}
		edtContados.filters = arrayOf(filter)
		// Selecting all on focus makes typing replace the old count. The keyboard is requested 100
		// ms later, posted on the view.
		edtContados.onFocusChangeListener = View.OnFocusChangeListener { v , hasFocus ->
			if (hasFocus) {
				edtContados.selectAll()
				v.postDelayed({
					showKeyboard(edtContados)
				}, 100)
			}
		}

		// Empty text counts as 0, and text with no leading number parses to null, also treated as
		// 0. Posting false re-arms the check so the next true triggers it again.
		viewModel.validaSalvar.observe(this) {
			if (it == true) {
				val quantTexto = if (viewModel.quantidadeTexto.get() == "") "0" else viewModel.quantidadeTexto.get()
				// parse with a ParsePosition reads the leading number and stops at the first
				// character it cannot use. In a comma-decimal locale, "1,5abc" gives 1.5.
				val numero = NumberFormat.getInstance().parse(quantTexto, ParsePosition(0))
				if (!(numero?.toFloat() ?: 0f).quantidadeValida(quantidadeMinima.toFloat())) {
					Toast.makeText(inflater.context, "Quantidade informada não é múltipla da quantidade mínima para venda!", Toast.LENGTH_LONG).show()
				}
				viewModel.validaSalvar.postValue(false)
			}
		}

		return binding.root
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NO_TITLE, 0)

		val descricaoProduto = if (paramUtilizarDescricaoLonga == "S") produtoInventariadoContado.descricaoProdutoLonga
			else produtoInventariadoContado.descricaoProduto
		val produto = "${produtoInventariadoContado.codigoProduto} - $descricaoProduto"
		// Formatted with the default locale, so the text uses the same decimal separator that the
		// input filter counts.
		val quantidadeAtual = NumberFormat.getInstance().format(produtoInventariadoContado.contadosColetor)
		viewModel = PopupEditarContadosInventarioViewModel(listener, produto, quantidadeAtual, quantidadeMinima)
		viewModel.finalizado.observe(this) {
			if (it == true) {
				val qtd = if (viewModel.quantidadeContada == "") "0" else viewModel.quantidadeContada
				// Asks for confirmation only when the edited count differs from contadosColetor; text
				// that is no number, such as a lone separator, differs too.
				// "Não" resets finalizado so closing can be requested again.
				if (produtoInventariadoContado.contadosColetor != NumberFormat.getInstance().parse(qtd, ParsePosition(0))?.toFloat()) {
					showConfirmDialog("Confirma cancelamento?",
						{ dismiss() },
						{ viewModel.finalizado.value = false })
				} else dismiss()
			}
		}
		// Keeps quantidadeContada in step with the field, so the finalizado observer compares the
		// latest edit.
		viewModel.quantidadeTexto.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
			override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
				viewModel.quantidadeContada = viewModel.quantidadeTexto.get()
			}
		})
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Throws ClassCastException if the host does not implement the listener.
		listener = context as PopupEditarContadosInventarioListener
	}

	interface PopupEditarContadosInventarioListener {
		fun salvaAlteracoes(quantidadeContada: Float)
	}

	/**
	 * Shows a yes/no dialog. "Sim" runs onConfirm and "Não" runs onCancel; nothing runs if the
	 * dialog is dismissed another way.
	 */
	fun showConfirmDialog(message: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
		val builder = AlertDialog.Builder(requireContext())

		builder.setMessage(message)

		builder.setPositiveButton("Sim") { _, _ -> onConfirm() }
		builder.setNegativeButton("Não") { _, _ -> onCancel() }

		val dialog = builder.create()
		dialog.show()
	}

	fun showKeyboard(editText: EditText) {
		val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
	}
}
