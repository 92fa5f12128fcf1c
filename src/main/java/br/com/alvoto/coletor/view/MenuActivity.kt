/*
 * Main menu screen that sends the operator to entry, exit or inventory work. On creation it
 * injects its use cases, makes the back button ask before exiting, and enables each menu button
 * from the logged user's access flags. The entry and exit buttons first count conferences already
 * in progress. If there is one, they resume it; otherwise they open the list screen when online or
 * show an error when offline. Every coroutine runs in one scope whose job is cancelled in
 * onDestroy.
 */
package br.com.alvoto.coletor.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.R
import br.com.alvoto.coletor.casos_uso.carga.ContagemPedidoEmConferenciaUseCase
import br.com.alvoto.coletor.casos_uso.entrada.ContagemNotasEmConferenciaUseCase
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeUseCase
import br.com.alvoto.coletor.casos_uso.seguranca.LogoutUsuarioUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.helpers.ColetorDialogs
import br.com.alvoto.coletor.modelo.Usuario
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MenuActivity : AppCompatActivity() {

    // coleta as dependências
    @Inject
    lateinit var contagemNotasEmConferenciaUseCase: ContagemNotasEmConferenciaUseCase
    @Inject
    lateinit var contagemPedidoEmConferenciaUseCase: ContagemPedidoEmConferenciaUseCase
    @Inject
    lateinit var logoutUsuarioUseCase: LogoutUsuarioUseCase
    @Inject
    lateinit var obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase
    @Inject
    lateinit var verificaConectividadeUseCase: VerificaConectividadeUseCase

    /**
     * A SupervisorJob keeps a failure in one launched coroutine from cancelling its siblings.
     * Cancelling it in onDestroy stops all work this screen started.
     */
    private val supervisorJob = SupervisorJob()
    /**
     * The scope starts on the main thread; blocks that need IO switch with withContext.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_menu)

        // Injection must come before inicializaCallbacks and inicializaViews, because
        // inicializaViews reads obterUsuarioLogadoUseCase and reading a lateinit property too
        // early throws UninitializedPropertyAccessException.
        ColetorApp.appComponent.inject(this)

        inicializaCallbacks()
        inicializaViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        supervisorJob.cancel()
    }

    /**
     * A note already in conference takes priority: a count of 2 opens ConferenciaDeNotaActivity at
     * once, and only a count of 0 or less leads to the connectivity check.
     */
    fun coletorEntrada(view: View) {
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                val contagem = contagemNotasEmConferenciaUseCase.invoke()

                if (contagem > 0) {
                    startActivity(Intent(this@MenuActivity, ConferenciaDeNotaActivity::class.java))
                } else {
                    // Connectivity is consulted only when there is nothing to resume.
                    val online = verificaConectividadeUseCase.invoke()
                    if (online) {
                        startActivity(
                            Intent(
                                this@MenuActivity,
                                ListaNotasDeEntradaActivity::class.java
                            )
                        )
                    } else {
                        ColetorDialogs.exibeErro("O aplicativo encontra-se off-line, e não há nota em conferência no momento")
                    }
                }
            }
        }
    }

    /**
     * Same decision flow as coletorEntrada, applied to orders and loads.
     */
    fun coletorSaida(view: View) {
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                val contagem = contagemPedidoEmConferenciaUseCase.invoke()

                if (contagem > 0) {
                    startActivity(
                        Intent(
                            this@MenuActivity,
                            ConferenciaDePedidoActivity::class.java
                        )
                    )
                } else {
                    val online = verificaConectividadeUseCase.invoke()
                    if (online) {
                        startActivity(Intent(this@MenuActivity, ListaCargasActivity::class.java))
                    } else {
                        ColetorDialogs.exibeErro("O aplicativo encontra-se off-line, e não há pedido em conferência no momento")
                    }
                }
            }
        }
    }

    /**
     * Inventory has no pre-check and always opens InventarioActivity.
     */
    fun coletorInventario(view: View) {
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                startActivity(Intent(this@MenuActivity, InventarioActivity::class.java))
            }
        }
    }

    /**
     * When the user confirms, the callback launches a coroutine on the screen's scope.
     */
    fun confirmaEncerramento() {
        ColetorDialogs.questionDialog(
            this,
            "Sair",
            "Encerrar o aplicativo?"
        ) { _, _ ->
            coroutineScope.launch {
                // Logout runs before finishAffinity, so the activities in the task close only
                // after it returns.
                logoutUsuarioUseCase.invoke()
                finishAffinity()
            }
        }
    }

    /**
     * The callback is created enabled, so every back press is routed to the exit confirmation
     * instead of the default finish.
     */
    private fun inicializaCallbacks() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    confirmaEncerramento()
                }
            }
        )
    }

    /**
     * Button states are set asynchronously once the user has been read. If no user is returned,
     * the buttons keep their layout state.
     */
    private fun inicializaViews() {
        fun habilitaItemDoMenu(view: View, permitido: Boolean) {
            view.isEnabled = permitido
        }

        coroutineScope.launch {
            val usuario: Usuario? = obterUsuarioLogadoUseCase()

            if (usuario != null) {
                // A null access flag counts as denied; for example, acessoEntrada = null disables
                // btnEntrada.
                habilitaItemDoMenu(findViewById(R.id.btnEntrada), usuario.acessoEntrada ?: false)
                habilitaItemDoMenu(findViewById(R.id.btnSaida), usuario.acessoSaida ?: false)
                habilitaItemDoMenu(findViewById(R.id.btnInventario), usuario.acessoInventario ?: false)
            }
        }
    }
}
