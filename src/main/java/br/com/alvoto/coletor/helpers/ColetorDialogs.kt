/*
 * Shows the app's alert dialogs: a yes/no question on a given activity, and an error message on
 * whatever activity the app reports as current.
 */
package br.com.alvoto.coletor.helpers

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.TextView

import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.R

object ColetorDialogs {
    fun questionDialog(
        activity: Activity,
        title: String,
        message: String,
        listener: DialogInterface.OnClickListener
    ) {
        val builder= AlertDialog.Builder(activity)

        // Dismisses the dialog first, then passes the dialog and button id to the caller's
        // listener.
        builder.setPositiveButton("Sim") { dialog, id ->
            dialog.dismiss()
            listener.onClick(dialog, id)
        }
        // With a null listener, "Não" only closes the dialog.
        builder.setNegativeButton("Não", null)
        val alert = builder.create()

        alert.setTitle(title)
        alert.setMessage(message)
        alert.show()
    }

    fun exibeErro(mensagem: String) {
        // With no current activity, the error is dropped without being shown.
        val context = ColetorApp.app.currentActitivy ?: return
        // runOnUiThread lets callers on background threads show the error.
        context.runOnUiThread {
            val dialogBuilder = AlertDialog.Builder(context)
            val inflater = context.layoutInflater
            val dialogView = inflater.inflate(R.layout.dialogo_mensagem, null)
            dialogBuilder.setView(dialogView)

            val txtMensagem = dialogView.findViewById<TextView>(R.id.txtSysDialogMensagem)
            val btnOk = dialogView.findViewById<Button>(R.id.btnSysDialogOk)

            val alertDialog = dialogBuilder.create()
            txtMensagem.text = mensagem
            // The OK button in the custom layout closes the dialog.
            btnOk.setOnClickListener {
                alertDialog.dismiss()
            }
            alertDialog.show()
        }
    }
}
