/*
 * Shows a dialog where the user types a checked quantity, driven by PopupConferenciaViewModel. The
 * host activity must implement PopupConferenciaListener, and the companion's parametros must be
 * set before the dialog is created. onAttach takes the listener, onCreate builds the view model
 * from both, and onCreateView binds it to the layout. When the view model's finalizado turns true
 * the dialog closes itself.
 */
package br.com.alvoto.coletor.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import br.com.alvoto.coletor.databinding.DialogoConferenciaBinding
import br.com.alvoto.coletor.helpers.ProdutoUtils

class PopupConferencia : DialogFragment() {

    interface PopupConferenciaListener {
        fun salvaAlteracoes(quantidadeConferida : Float)
    }

    companion object {
        const val TAG = "PopupConferencia"
        /**
         * Shared by every instance; if it was never assigned, onCreate throws when it reads it.
         */
        lateinit var parametros: PopupConferenciaParams
    }

    private lateinit var binding: DialogoConferenciaBinding
    private lateinit var listener: PopupConferenciaListener
    private lateinit var viewModel: PopupConferenciaViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogoConferenciaBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.popupEditorQuantidade.apply {
            filters = arrayOf(ProdutoUtils.filtraDigitacaoQuantidade())
            // Only digits, dot and comma can be typed, on top of the quantity filter.
            keyListener = DigitsKeyListener.getInstance("0123456789.,")
            setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    // Next and Done both commit the value and hide the keyboard; returning true
                    // marks the action handled, so the default focus move does not run.
                    EditorInfo.IME_ACTION_NEXT,
                    EditorInfo.IME_ACTION_DONE -> {
                        viewModel.quantidadeAlterada()
                        val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
                        imm?.hideSoftInputFromWindow(v.windowToken, 0)
                        true
                    }
                    else -> false
                }
            }

        }
        binding.popupConferenciaLabelReferencia.apply {
            setOnClickListener {
                // Each tap on the reference label toggles the view model's packaging mode.
                viewModel.modoEmbalagem = !viewModel.modoEmbalagem
            }
        }
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog that is shown is made later, from this style, with no title bar.
        setStyle(STYLE_NO_TITLE, 0)
        viewModel = PopupConferenciaViewModel( listener, parametros )
        viewModel.finalizado.observe(this) {
            if (it) {
                dismiss()
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement the listener.
        listener = context as PopupConferenciaListener
    }

}
