/*
 * Settings screen that may first ask for the administrator password, then binds a view model
 * through data binding and reacts to its LiveData. Those values decide which of three
 * label-and-card groups (local data, servers, admin password) open, where focus goes and whether
 * the server save button is enabled. onCreate sets things up in order: optional password dialog,
 * layout, injection, view model, back handling, view lookup, then observers. Clicking a shown
 * label toggles its card, and a flag on ColetorApp records whether the screen is resumed.
 */
package br.com.alvoto.coletor.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.R
import br.com.alvoto.coletor.databinding.ActivityConfiguracoesColetorBinding
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.helpers.DialogConfirmacaoSenhaAdministrador
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ConfiguracoesColetorActivity : AppCompatActivity(),
    DialogConfirmacaoSenhaAdministrador.NoticeDialogListener,
    CoroutineScope,
    View.OnClickListener {
    private lateinit var job: Job
    /**
     * Coroutines in this scope run on the main thread under job; job is only assigned in onCreate,
     * so reading this earlier throws for the uninitialized lateinit.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main

    /**
     * Filled by ColetorApp.appComponent.inject, which must run before the view model is requested
     * in onCreate.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: ConfiguracoesColetorActivityViewModel

    /**
     * Looked up in inicializaViews; each label is also the click target that toggles its card in
     * onClick.
     */
    lateinit var labelDados: TextView
    lateinit var labelServidores: TextView
    lateinit var labelSenhaAdmin: TextView
    lateinit var grupoDadosLocais: CardView
    lateinit var grupoServidores: CardView
    lateinit var grupoSenhaAdmin: CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // via intent extra
        val viaLogin = intent.getBooleanExtra("viaLogin", false)
        // Defaults to true when the extra is absent, but arriving with viaLogin true always skips
        // the password prompt.
        val solicitarSenha = intent.getBooleanExtra("solicitarSenhaAdministrador",true) && !viaLogin
        if (solicitarSenha) {
            val dialog = DialogConfirmacaoSenhaAdministrador()
            dialog.show(supportFragmentManager, "tag")
            // Cancelling the prompt closes the settings screen; only onDialogPositiveClick leaves
            // it open.
            dialog.dialog?.setOnCancelListener {
                finish()
            }
        }

        setContentView(R.layout.activity_configuracoes_coletor)
        job = Job()
        // Injection has to precede the ViewModelProvider call below, which reads viewModelFactory.
        ColetorApp.appComponent.inject(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // binding
        viewModel = ViewModelProvider(this, viewModelFactory ).get(ConfiguracoesColetorActivityViewModel::class.java)
        val binding = DataBindingUtil.setContentView<ActivityConfiguracoesColetorBinding>(this, R.layout.activity_configuracoes_coletor)
        // Gives the layout's binding expressions access to the view model.
        binding.viewModel = viewModel

        ColetorUtils.ocultaTecladoVirtual(this)
        ColetorUtils.travaViewEmRetrato()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Registered with this activity as lifecycle owner, so it only handles back while the
        // activity is at least started.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // Evaluated as (editing allowed && servers registered) || viaLogin; for example,
                // editing allowed with no servers registered and not via login gives false, so the
                // screen just finishes.
                if (viewModel.permiteEditarServidores.value!! &&
                    viewModel.servidoresCadastrados ||
                    viaLogin ) {

                    // CLEAR_TOP removes activities sitting above an existing LoginActivity in its
                    // task instead of stacking another one on top.
                    startActivity(Intent(this@ConfiguracoesColetorActivity, LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))


                }
                // Runs in both branches, so back always closes this screen.
                finish()

            }

        })

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Views are bound before observers are added because the vmChanged handler and onClick
        // read the lateinit labels and cards.
        inicializaViews()
        inicializaObservers()
    }


    override fun onResume() {
        // Set before super so the flag is already true when resumed; other code reads it through
        // ColetorApp.app.
        ColetorApp.app.activityConfiguracoesAtiva = true
        super.onResume()
    }


    override fun onPause() {
        // Cleared as the screen leaves the foreground, so the flag is true only between onResume
        // and onPause.
        ColetorApp.app.activityConfiguracoesAtiva = false
        super.onPause()
    }


    /**
     * Accepting the password just closes the dialog and leaves settings open.
     */
    override fun onDialogPositiveClick(dialog: Dialog) {
        dialog.dismiss()
    }


    /**
     * Rejecting the password leaves the screen, as cancelling does.
     */
    override fun onDialogNegativeClick(dialog: Dialog) {
        finish()
    }


    /**
     * Maps each label to the card it owns by resource id and toggles that card; a click from any
     * other view matches no branch and does nothing.
     */
    override fun onClick(v: View) {
        when(v) {
            labelServidores ->  findViewById<View>( R.id.configuracoes_card_servidores)
            labelSenhaAdmin ->  findViewById<View>( R.id.configuracoes_card_senha_admin)
            labelDados ->       findViewById<View>( R.id.configuracoes_card_dados_locais)
            else -> null
        }?.let { ColetorUtils.toggleVisibility(it) }
    }


    /**
     * Hides the label with GONE, freeing its space, when labelVisible is false, and animates the
     * card open or closed; both flags default to false, so a call without them collapses the
     * group.
     */
    private fun alteraVisibilidadeDoGrupo(label: View, card: View, labelVisible: Boolean = false, cardVisible: Boolean = false ) {
        label.visibility = if(labelVisible) View.VISIBLE else View.GONE
        label.setOnClickListener(this@ConfiguracoesColetorActivity)

        if(cardVisible )    ColetorUtils.slideDown(card)
        else                ColetorUtils.slideUp(card)
    }


    private fun inicializaViews() {
            labelDados =        findViewById(R.id.configuracoes_outras_opcoes)
            grupoDadosLocais =  findViewById(R.id.configuracoes_card_dados_locais)
            labelServidores =   findViewById(R.id.configuracoes_label_servidores)
            grupoServidores =   findViewById(R.id.configuracoes_card_servidores)
            labelSenhaAdmin =   findViewById(R.id.configuracoes_label_senha_admin)
            grupoSenhaAdmin =   findViewById(R.id.configuracoes_card_senha_admin)
    }

    private fun inicializaObservers() {

            // Oculta o teclado virtual quando a exibição do teclado é alterada.
        viewModel.exibicaoDeTecladoAlterada.observe(this@ConfiguracoesColetorActivity) {
            if (it) {
                ColetorUtils.ocultaTecladoVirtual(this@ConfiguracoesColetorActivity)
            }
        }

        // The save button follows the permission; the hint label uses INVISIBLE rather than GONE
        // when editing is allowed, so it keeps its space.
        viewModel.permiteEditarServidores.observe(this@ConfiguracoesColetorActivity) { permite ->
            val botao = findViewById<Button>(R.id.configuracoes_btn_salvar_servidores)
            botao.isEnabled = permite
            findViewById<TextView>(R.id.lb_configuracoes_habilitar_salvamento).visibility = if (permite) View.INVISIBLE else View.VISIBLE
        }


        // Only true emissions rebuild the layout; false is ignored.
        viewModel.vmChanged.observe(this@ConfiguracoesColetorActivity){ vmChanged ->
            if (vmChanged) {
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                // Uses the content view's window token so the keyboard hides whichever field holds
                // focus.
                imm?.hideSoftInputFromWindow(findViewById<View>(android.R.id.content).windowToken, 0)

                val edtServidorLegado = findViewById<EditText>(R.id.configuracoes_edit_servidor_1)
                val edtSenhaAtual = findViewById<EditText>(R.id.configuracoes_edit_senha_atual)
               val switchTeclado = findViewById<Switch>(R.id.configuracoes_chave_ocultar_teclado_virtual)

                // Carrega visibilidade de servidores
                var servidoresOk = true
                // With no servers registered, they only count as set outside first use and when
                // the legacy server field has text.
                if( !viewModel.servidoresCadastrados ) {
                    servidoresOk =
                        !viewModel.primeiroUso && edtServidorLegado.text.isNotEmpty()
                }
                var visibilidadeServidores = true
                // The servers card keeps its default true only outside first use with no server
                // set (primeiroUso false, none registered, empty field); on first use it opens
                // only if editing is allowed, and outside first use with servers set it closes.
                if( viewModel.primeiroUso || servidoresOk ) {
                                visibilidadeServidores = (viewModel.permiteEditarServidores.value!!)
                                    && (viewModel.primeiroUso)
                }


                // Carrega visibilidade de senha admin
                var visibilidadeSenhaAdmin = false
                // The admin password card opens only on first use while server editing is not
                // allowed, so on first use exactly one of the two cards opens, and outside first
                // use this one stays closed.
                if( viewModel.primeiroUso ) {
                    visibilidadeSenhaAdmin = viewModel.primeiroUso
                    visibilidadeSenhaAdmin = visibilidadeSenhaAdmin && !viewModel.permiteEditarServidores.value!!
                }

                switchTeclado.isEnabled = true
                // Disabled only on first use with no saved admin password, since there is nothing
                // to confirm yet; focus then moves to the new password field.
                edtSenhaAtual.isEnabled = !viewModel.primeiroUso || viewModel.senhaAdminSalva
                if( !edtSenhaAtual.isEnabled ) {
                    findViewById<EditText>(R.id.configuracoes_edit_senha_1).requestFocus()
                }

                // Every label is shown; only the cards differ, and local data is always open.
                alteraVisibilidadeDoGrupo(labelDados,grupoDadosLocais,labelVisible = true, cardVisible = true)
                alteraVisibilidadeDoGrupo(labelServidores,grupoServidores,labelVisible = true, cardVisible = visibilidadeServidores)
                alteraVisibilidadeDoGrupo(labelSenhaAdmin, grupoSenhaAdmin, labelVisible = true, cardVisible = visibilidadeSenhaAdmin)

                // Scrolls back to the top, then focuses the legacy server field.
                if( visibilidadeServidores ) {
                    findViewById<ScrollView>(R.id.scrollView).fullScroll(ScrollView.FOCUS_UP)
                    edtServidorLegado.requestFocus()
                }

                // The two cards never open together, so this focus request never competes with the
                // servers one above.
                if( visibilidadeSenhaAdmin ) {
                    findViewById<EditText>(R.id.configuracoes_edit_senha_1).requestFocus()
                }

            }
        }

    }

}
