package br.com.alvoto.coletor.helpers

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.casos_uso.administracao.ConfirmarSenhaAdministradorLogadoUseCase
import br.com.alvoto.coletor.databinding.DialogConfirmacaoSenhaAdministradorBinding

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Asks the administrator password before the host screen can be used. The host must implement
 * NoticeDialogListener; a right password calls onDialogPositiveClick (the host dismisses the
 * dialog), a wrong one keeps the dialog open, and cancel calls onDialogNegativeClick.
 */
class DialogConfirmacaoSenhaAdministrador : DialogFragment() {

    @Inject lateinit var confirmarSenhaAdministradorLogadoUseCase: ConfirmarSenhaAdministradorLogadoUseCase

    private lateinit var listener: NoticeDialogListener

    interface NoticeDialogListener {
        fun onDialogPositiveClick(dialog: Dialog)
        fun onDialogNegativeClick(dialog: Dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, otherwise this cast throws ClassCastException.
        listener = context as NoticeDialogListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        ColetorApp.appComponent.inject(this)
        val binding = DialogConfirmacaoSenhaAdministradorBinding.inflate(requireActivity().layoutInflater)

        val dialog = AlertDialog.Builder(requireActivity())
            .setTitle("Senha do administrador")
            .setView(binding.root)
            .setPositiveButton("Confirmar", null)
            .setNegativeButton("Cancelar") { d, _ -> listener.onDialogNegativeClick(d as Dialog) }
            .create()

        // The positive button is replaced once shown, so that a wrong password does not close the
        // dialog.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                lifecycleScope.launch {
                    if (confirmarSenhaAdministradorLogadoUseCase(binding.senhaAdministrador.text.toString())) {
                        listener.onDialogPositiveClick(dialog)
                    } else {
                        ColetorUtils.exibeMensagem("Senha inválida!")
                    }
                }
            }
        }
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onDialogNegativeClick(dialog as Dialog)
    }
}
