/*
 * ViewModel for the collector's settings screen, exposing server addresses, ports, protocols,
 * passwords and device options as observable fields for data binding. On creation it loads the
 * stored servers and the admin password hash in a coroutine. It saves servers only after a
 * connectivity check, changes the admin password, and deletes data groups after confirmation.
 * senhaAdmin holds the stored MD5 hash: init sets it, salvaSenhaAdmin updates it, and
 * validaSenhaAdmin reads it. Each finished coroutine sets vmChanged so the view can refresh.
 */
package br.com.alvoto.coletor.view

import android.content.DialogInterface

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.casos_uso.administracao.CadastrarSenhaAdministradorUseCase
import br.com.alvoto.coletor.casos_uso.administracao.ObterSenhaAdministradorUseCase
import br.com.alvoto.coletor.casos_uso.configuracoes.ObterDadosServidorRestMUUseCase
import br.com.alvoto.coletor.casos_uso.configuracoes.SalvarDadosServidorRestMUUseCase
import br.com.alvoto.coletor.casos_uso.desenvolvimento.ExcluirDadosUseCase
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeExUseCase
import br.com.alvoto.coletor.helpers.ColetorDialogs
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.modelo.ServidorRestMU

import javax.inject.Inject

import kotlinx.coroutines.launch

class ConfiguracoesColetorActivityViewModel @Inject constructor(
    private val obterDadosServidorRestMUUseCase: ObterDadosServidorRestMUUseCase,
    private val salvarDadosServidorRestMUUseCase: SalvarDadosServidorRestMUUseCase,
    private val obterSenhaAdmistradorMUUseCase: ObterSenhaAdministradorUseCase,
    private val cadastrarSenhaAdministradorUseCase: CadastrarSenhaAdministradorUseCase,
    private val excluirDadosUseCase: ExcluirDadosUseCase,
    private val verificaConectividadeExUseCase: VerificaConectividadeExUseCase
) : ViewModel() {

    companion object {
        private fun protocoloDoServidor(servidor: String?) : Protocolo {
            servidor?.let {
                return if (servidor.contains("https://")) {
                    Protocolo.HTTPS
                } else {
                    Protocolo.HTTP
                }
            }
            return Protocolo.HTTP
        }

        // Retorna o endereço sem o prefixo do protocolo ("http://" ou "https://")
        private fun enderecoOuIP(servidor: String?) : String? {
            servidor?.let {
                if (servidor.isNotBlank()) {
                    val inicio: Int = servidor.indexOf("://") + 3
                    return servidor.substring(inicio,servidor.length)
                }
            }
            // Null or blank input is returned unchanged.
            return servidor
        }
    }

    /**
     * True when no admin password is stored; set by the loading coroutine in init and read by
     * salvaSenhaAdmin.
     */
    var primeiroUso: Boolean = false
    var senhaAdminSalva: Boolean = false

    /**
     * Becomes true when a legacy server address is stored or a save succeeds.
     */
    var servidoresCadastrados: Boolean = false
    /**
     * The address fields hold only the host; the protocol lives in protocolo1 and protocolo2 and
     * is prefixed again on save.
     */
    var servidor1: ObservableField<String> = ObservableField("")
    var porta1: ObservableField<String> = ObservableField("")
    var servidor2: ObservableField<String> = ObservableField("")
    var porta2: ObservableField<String> = ObservableField("")

    var protocolo1: ObservableField<Protocolo> = ObservableField(Protocolo.HTTP)
    var protocolo2: ObservableField<Protocolo> = ObservableField(Protocolo.HTTP)

    var senhaAdminAtual: ObservableField<String> = ObservableField("")
    var novaSenha1: ObservableField<String> = ObservableField("")
    var novaSenha2: ObservableField<String> = ObservableField("")

    /**
     * Index of the deletion option chosen in the UI; -1 means none, and excluirDados ignores it.
     */
    var opcaoExclusao: ObservableField<Int> = ObservableField(-1)

    var capturarPelaCamera: ObservableField<Boolean> = ObservableField(false)
    var ocultaTecladoVirtual: ObservableField<Boolean> = ObservableField(false)

    /**
     * Set to true each time the keyboard option changes, so the view can react.
     */
    var exibicaoDeTecladoAlterada: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * MD5 hash of the stored admin password; "" means none is stored.
     */
    private var senhaAdmin: String? = ""

    fun setProtocolo1(value: Protocolo) {
        protocolo1.set(value)
    }
    fun setProtocolo2(value: Protocolo) {
        protocolo2.set(value)
    }

    /**
     * Kept current by the servidor2 callback and read by the servidor1 callback to decide whether
     * to copy.
     */
    var servidor2Indefinido: Boolean = true

    private fun formataProtocolo(protocolo: Protocolo, servidor: String) : String {
        if (servidor.isNotBlank()) {
            val paramUrl: String = if (protocolo == Protocolo.HTTP) {
                "http"
            } else {
                "https"
            }
            return "${paramUrl}://$servidor"
        }
        return ""
    }

    /**
     * All values are read and parsed before the coroutine starts, so a null field or a non-numeric
     * port throws inside the try and only the fill-in message is shown. The try does not cover the
     * coroutine, because launch returns at once.
     */
    fun salvaDadosServidor() {
        try {
            val protocolo1: Protocolo = this.protocolo1.get()!!
            val protocolo2: Protocolo = this.protocolo2.get()!!
            val endServidor1: String = formataProtocolo(protocolo1, this.servidor1.get()!!)
            val endServidor2: String = formataProtocolo(protocolo2, this.servidor2.get()!!)
            // An empty port such as "" makes toInt throw, which goes to the catch below.
            val portaServidor1: Int = this.porta1.get()!!.toInt()
            val portaServidor2: Int = this.porta2.get()!!.toInt()
            val servidores = ServidorRestMU(
                    enderecoServidorLegado = endServidor1,
                    portaServidorLegado = portaServidor1,
                    enderecoServidorEnterprise = endServidor2,
                    portaServidorEnterprise = portaServidor2)

            viewModelScope.launch {
                // Nothing is saved unless the connectivity use case accepts both servers.
                if (!verificaConectividadeExUseCase(servidores)) {
                    ColetorUtils.exibeMensagem("ERRO! Os servidores não puderam ser validados!")
                } else {
                    salvarDadosServidorRestMUUseCase(
                            servidores.enderecoServidorLegado,
                            servidores.portaServidorLegado,
                            servidores.enderecoServidorEnterprise,
                            servidores.portaServidorEnterprise)
                    servidoresCadastrados = true
                    vmChanged.value = true
                    ColetorUtils.exibeMensagem("Configurações salvas!")
                }
            }
        } catch (ex: Exception) {
            ColetorUtils.exibeMensagem("Por favor, preencha todos os dados corretamente.")
        }

    }

    /**
     * Hashes the typed text and compares it with the stored hash.
     */
    private fun validaSenhaAdmin(senha: String): Boolean {
        return (ColetorUtils.md5(senha) == senhaAdmin)
    }

    fun salvaSenhaAdmin() {
        val novaSenha1Str = novaSenha1.get() ?: ""
        val novaSenha2Str = novaSenha2.get() ?: ""
        // Both entries must be non-empty and equal before anything else is checked.
        if (novaSenha1Str.isNotEmpty() && novaSenha2Str.isNotEmpty()) {
            if (novaSenha1Str != novaSenha2Str) {
                ColetorUtils.exibeMensagem("Senhas digitadas não conferem!")
            } else {
                // The current password is required only when a hash is already stored; on first
                // use this check is skipped.
                senhaAdmin?.let {
                    if (it.isNotEmpty()){
                        val senhaAdminAtualStr = this.senhaAdminAtual.get()!!
                        if (!validaSenhaAdmin(senhaAdminAtualStr)) {
                            ColetorUtils.exibeMensagem("A senha atual não confere!")
                            // Because let is inline, this return leaves salvaSenhaAdmin itself, so
                            // nothing is saved.
                            return
                        }
                    }
                }
                viewModelScope.launch {
                    cadastrarSenhaAdministradorUseCase(ColetorUtils.md5(novaSenha1Str))
                    // Updates the cached hash so the next change is checked against the new
                    // password.
                    senhaAdmin = ColetorUtils.md5(novaSenha1Str)
                    // On first use, saving the password unlocks server editing instead of showing
                    // a message.
                    if (primeiroUso){
                        senhaAdminSalva = true
                        permiteEditarServidores.value = true
                    } else {
                        ColetorUtils.exibeMensagem("A nova senha foi salva com sucesso!")
                    }
                    vmChanged.value = true
                }
            }
        } else {
            ColetorUtils.exibeMensagem("Uma senha ou ambas em branco. Senha inalterada!")
        }
    }

    fun confirmaEExclui(itemAExcluir: String, opcao: Int) {
        // Does nothing when there is no current activity. The deletion runs only from the dialog's
        // confirm callback.
        ColetorApp.app.currentActitivy?.let {
            ColetorDialogs.questionDialog(it,"Excluir","Confirma excluir dados de $itemAExcluir?"){ _:DialogInterface, _:Int ->
                viewModelScope.launch {
                    excluirDadosUseCase(opcao)
                    ColetorUtils.exibeMensagem("$itemAExcluir: exclusão realizada.")
                }
            }
        }
    }

    fun excluirDados() {
        // Maps the UI index to a deletion code: 0 to 1, 1 to 2, 2 to 4. Any other value, including
        // -1, does nothing.
        when (opcaoExclusao.get()) {
            0 -> confirmaEExclui("Nota de Entrada",1)
            1 -> confirmaEExclui("Carga e Pedido",2)
            2 -> confirmaEExclui("Autenticação",4)
        }
    }

    /**
     * Stays false until a stored password is found in init or a first password is saved.
     */
    var permiteEditarServidores: MutableLiveData<Boolean> = MutableLiveData(false)
    var vmChanged: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        // Replica o servidor 1 no servidor 2 enquanto este estiver vazio ou for parte do servidor 1
        servidor1.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Example: with servidor2 "10.0" and servidor1 typed as "10.0.1", the contains
                // check holds, so servidor2 becomes "10.0.1". That set also fires the servidor2
                // callback, which updates servidor2Indefinido.
                if (servidor2Indefinido || (servidor1.get() ?: "").contains(servidor2.get() ?: "")) {
                    servidor2.set(servidor1.get())
                }
            }
        })
        servidor2.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                servidor2Indefinido = servidor2.get().isNullOrEmpty()
            }
        })
        // Seeded before the callbacks are registered, so these initial sets neither write back to
        // ColetorUtils nor flag a keyboard change.
        capturarPelaCamera.set(ColetorUtils.capturarPelaCamera)
        ocultaTecladoVirtual.set(ColetorUtils.ocultarTecladoVirtual)
        capturarPelaCamera.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                ColetorUtils.capturarPelaCamera = capturarPelaCamera.get()!!
            }
        })
        ocultaTecladoVirtual.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                ColetorUtils.ocultarTecladoVirtual = ocultaTecladoVirtual.get()!!
                exibicaoDeTecladoAlterada.value = true
            }
        })
        // Setting servidor1 here fires its callback and may copy it into servidor2, but servidor2
        // is then set from storage right after.
        viewModelScope.launch {
            val dadosServidores = obterDadosServidorRestMUUseCase()
            val dadosAdmin = obterSenhaAdmistradorMUUseCase()
            senhaAdmin = dadosAdmin?.senha ?: ""
            // An empty stored hash marks first use, which keeps server editing locked until a
            // password is saved.
            primeiroUso = senhaAdmin == ""
            permiteEditarServidores.value = !primeiroUso
            // On first use the stored servers are not loaded into the fields.
            if (!primeiroUso) {
                dadosServidores?.let {
                    this@ConfiguracoesColetorActivityViewModel.servidor1.set(enderecoOuIP(it.enderecoServidorLegado))
                    protocolo1.set(protocoloDoServidor(it.enderecoServidorLegado))
                    this@ConfiguracoesColetorActivityViewModel.porta1.set(it.portaServidorLegado.toString())
                    this@ConfiguracoesColetorActivityViewModel.servidor2.set(enderecoOuIP(it.enderecoServidorEnterprise))
                    protocolo2.set(protocoloDoServidor(it.enderecoServidorEnterprise))
                    this@ConfiguracoesColetorActivityViewModel.porta2.set(it.portaServidorEnterprise.toString())
                    // Counts as registered only when the legacy address is non-empty.
                    servidoresCadastrados = it.enderecoServidorLegado.isNotEmpty()
                } ?: run {
                    servidoresCadastrados = false
                }
            } else if (dadosServidores == null) {
                servidoresCadastrados = false
            }
            // Signals the view after loading, whether or not data was found.
            vmChanged.value = true
        }
    }

}
