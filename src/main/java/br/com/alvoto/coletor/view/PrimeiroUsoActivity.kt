/*
 * On creation, wipes the database and fetches server data through obterDadosServidorRestMUUseCase.
 * It then opens the login screen if an administrator password exists and a legacy server address
 * is set, or the collector settings screen otherwise, and finishes itself. The work runs in a
 * main-thread coroutine scope that onDestroy cancels.
 */
package br.com.alvoto.coletor.view

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.R
import br.com.alvoto.coletor.casos_uso.administracao.VerificarSenhaAdministradorJaCadastradaUseCase
import br.com.alvoto.coletor.casos_uso.configuracoes.ObterDadosServidorRestMUUseCase
import br.com.alvoto.coletor.casos_uso.desenvolvimento.LimparBDUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PrimeiroUsoActivity : AppCompatActivity() {

    @Inject
    lateinit var limparBDUseCase: LimparBDUseCase

    @Inject
    lateinit var obterDadosServidorRestMUUseCase: ObterDadosServidorRestMUUseCase

    @Inject
    lateinit var verificarSenhaAdministradorJaCadastradaUseCase: VerificarSenhaAdministradorJaCadastradaUseCase

    private val supervisorJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_primeiro_uso)
        // Injection has to happen before the coroutine below reads the lateinit use cases, or the
        // first access would throw.
        ColetorApp.appComponent.inject(this)
        coroutineScope.launch {
            limparBDUseCase.zerarBanco()
            val mu = obterDadosServidorRestMUUseCase.invoke()
            // A null result or an empty legacy address both count as not set, which sends the user
            // to the settings screen.
            val servidoresOk = !mu?.enderecoServidorLegado.isNullOrEmpty()
            val activityParaIniciar =
                if (verificarSenhaAdministradorJaCadastradaUseCase.invoke() && servidoresOk)
                    LoginActivity::class.java
                else
                    ConfiguracoesColetorActivity::class.java
            val intent = Intent(
                this@PrimeiroUsoActivity,
                activityParaIniciar
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The settings screen receives false, and the login screen receives a null extra.
                putExtra(
                    "solicitarSenhaAdministrador",
                    if (activityParaIniciar == ConfiguracoesColetorActivity::class.java) false else null
                )
            }
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the launched work if the activity is destroyed before it
        // navigates.
        supervisorJob.cancel()
    }
}
