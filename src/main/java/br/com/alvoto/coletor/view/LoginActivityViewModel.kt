package br.com.alvoto.coletor.view

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.alvoto.coletor.casos_uso.administracao.ConfirmarSenhaAdministradorLogadoUseCase
import br.com.alvoto.coletor.casos_uso.configuracoes.ObterDadosServidorRestMUUseCase
import br.com.alvoto.coletor.casos_uso.seguranca.LoginUsuarioUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.helpers.ColetorUtils.muProgressTask
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/** classe apoio para realizar login em activity */
class LoginActivityViewModel
@Inject constructor(
    private val obterDadosServidorRestMUUseCase: ObterDadosServidorRestMUUseCase,
    private val loginUsuarioUseCase: LoginUsuarioUseCase,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
    private val confirmarSenhaAdministradorLogadoUseCase: ConfirmarSenhaAdministradorLogadoUseCase
) : ViewModel() {
    // Null means no result. True or false is the outcome of the last attempt, which the activity
    // observes.
    var respostaLogin = MutableLiveData<Boolean>(null)
    var usuario = ObservableField("")
    var senha = ObservableField("")
    // Read by the activity on success to choose between settings and menu.
    var loginAdmin: Boolean = false

    //init: ao iniciar, faz auto-preenchimento com o último usuário logado.
    init {
        // If there is no logged-in user, the login field stays empty.
        viewModelScope.launch {
            obterUsuarioLogadoUseCase()?.let {
                usuario.set(it.login)
            }
        }
    }

    /**realiza login*/
    fun realizarLogin() {
        //obtém dados já atacados pelo data binding
        val login = usuario.get()!!
        // Both fields start as empty strings; a null set through binding would throw here.
        val senha = senha.get()!!
        loginAdmin = false //realização de login comum (não admin)
        // Clears the previous result, so the observer sees null and ignores it until this attempt
        // ends.
        respostaLogin.value = null //reset
        //validação
        if (login.isNotEmpty() && senha.isNotEmpty()) {
            //código especial: login "ADMIN"
            if (login.trim().toUpperCase(Locale.ROOT) == "ADMIN") {
                // Set before the check starts, so the activity reads the right value when
                // respostaLogin changes.
                loginAdmin = true //é administrador (deverá ir para tela de configurações)
                viewModelScope.launch {
                    //verifica senha de admin
                    respostaLogin.value =
                        confirmarSenhaAdministradorLogadoUseCase(senha)
                }
            } else { //login comum (candidato a usuário do ColetorMU)
                viewModelScope.muProgressTask {
                    //antes do login, precisa conferir se sistema já foi configurado.
                    val dados = obterDadosServidorRestMUUseCase()
                    // Without server data, respostaLogin stays null, so the activity does not
                    // react.
                    if (dados == null) {
                        ColetorUtils.exibeMensagem("Servidores não configurados.")
                        return@muProgressTask
                    }
                    //fim da conferência

                    //realiza login em servidor servidor (por meio de caso de uso)
                    respostaLogin.value = loginUsuarioUseCase(login, senha)
                }
            }
        } else {
            //se não satisfaz validação (campos não preenchidos corretamente) emite mensagem
            ColetorUtils.exibeMensagem(
                "Por favor, preencha corretamente login e senha antes de prosseguir.")
        }
    }
}
