/*
 * Shows the login screen and binds it to a LoginActivityViewModel created through the injected
 * factory. The activity watches the view model's respostaLogin value. A true result opens the
 * configuration screen for the admin login or the menu otherwise, then closes this screen. A false
 * result shows an error message, and null is ignored.
 */
package br.com.alvoto.coletor.view

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.R
import br.com.alvoto.coletor.databinding.ActivityLoginBinding
import br.com.alvoto.coletor.helpers.ColetorUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val supervisorJob = SupervisorJob()
    /**
     * Coroutines in this scope start on the main thread, and under the SupervisorJob a failing
     * child does not cancel the other children.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Injection must run before viewModelFactory is read on the next statement, or the
        // lateinit field throws.
        ColetorApp.appComponent.inject(this)

        // classe view model
        val viewModel = ViewModelProvider(this, viewModelFactory).get(LoginActivityViewModel::class.java)

        // Attach the view model to the binding (generate using databinding)
        val binding: ActivityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        ColetorUtils.ocultaTecladoVirtual(this)
        ColetorUtils.travaViewEmRetrato()
        // Together with the two helper calls above, this keeps the soft keyboard hidden when the
        // screen opens.
        this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        binding.viewModel = viewModel

        //define a reação ao resultado da tentativa de login
        viewModel.respostaLogin.observe(this,
            {
                // The view model sets null as a reset before each attempt, so only a real result
                // gets past this check.
                if (it != null) {
                    if (it) {
                        //sucesso -> vaia para menu
                        if (viewModel.loginAdmin) {
                            //login administrador deve levar às configurações
                            coroutineScope.launch(Dispatchers.Main) {
                                // The viaLogin extra tells the configuration screen that it was
                                // opened from this login.
                                startActivity(Intent(
                                    this@LoginActivity,
                                    ConfiguracoesColetorActivity::class.java)
                                    .putExtra("viaLogin", true)
                                )
                            }
                        } else {
                            coroutineScope.launch(Dispatchers.Main) {
                                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                                // MenuActivity in the task.
                                startActivity(
                                    Intent(this@LoginActivity, MenuActivity::class.java)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                            }
                        }
                        //encerra a tela de login
                        finish()
                    } else {
                        ColetorUtils.exibeMensagem(
                            "Usuário ou senha inválidos!")
                    }
                }
            })
    }
}
