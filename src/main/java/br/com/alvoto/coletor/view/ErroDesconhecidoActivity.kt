/*
 * Unexpected error screen built like the connection error one: a flag on ColetorApp marks it as
 * resumed, and two handlers restart at PrimeiroUsoActivity or open ConfiguracoesColetorActivity.
 */
package br.com.alvoto.coletor.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.R

/**
 * Activity de erro inesperado do app.
 */
class ErroDesconhecidoActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_erro_desconhecido)
    }


    override fun onResume() {
        // Set before super.onResume and cleared in onPause, so it is true only while this screen
        // is in front.
        ColetorApp.app.activityErroDesconhecidoAtiva = true
        super.onResume()
    }


    override fun onPause() {
        ColetorApp.app.activityErroDesconhecidoAtiva = false
        super.onPause()
    }


    /**
     * Neither handler calls finish; what happens to this screen is left to the intent flags and
     * the back stack.
     */
    fun voltarAoInicio(view: View) {

        val intent = Intent(this, PrimeiroUsoActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

    }


    fun irParaConfiguracoes(_view: View) {
        // Starts settings with no extras, so the administrator password prompt appears there.
        val intent = Intent(this, ConfiguracoesColetorActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        startActivity(intent)
    }


}
