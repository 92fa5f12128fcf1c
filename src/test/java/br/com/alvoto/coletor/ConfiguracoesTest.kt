/*
 * Robolectric tests drive the settings screen as a user would, typing into its fields and clicking
 * its buttons, then read the messages (Toasts), the dialogs and the database to check what was
 * stored. Before each test a ServidorErp is started and the network is set to Wi-Fi. After each
 * test the server is stopped and the device options cached in ColetorUtils are cleared. Every
 * action is followed by Dispositivo.esperar, which runs the main looper, so work the screen posts
 * or finishes in the background lands before the next assertion.
 */
package br.com.alvoto.coletor

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Switch
import br.com.alvoto.coletor.config.di.modules.DbModule
import br.com.alvoto.coletor.db.ColetorDatabase
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.modelo.Filial
import br.com.alvoto.coletor.modelo.Usuario
import br.com.alvoto.coletor.modelo.carga.CargaPedido
import br.com.alvoto.coletor.modelo.entrada.NotaDeEntrada
import br.com.alvoto.coletor.view.ConfiguracoesColetorActivity
import br.com.alvoto.coletor.view.LoginActivity
import erp.ServidorErp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ConfiguracoesTest {
    /**
     * Assigned anew in iniciar for each test; the tests pass its porta() to the server port fields
     * and to Dispositivo.configurar.
     */
    private lateinit var servidor: ServidorErp

    @Before
    fun iniciar() {
        servidor = ServidorErp.iniciar()
        // Done before any screen opens, so the start screen and the server validation see a Wi-Fi
        // network.
        Dispositivo.wifi()
    }

    @After
    fun parar() {
        servidor.parar()
        // Runs after each test so that option values cached by this test cannot leak into the next
        // one.
        esquecerOpcoes()
    }

    /** What a new process of the app has: the device options not yet read from the preferences. */
    private fun esquecerOpcoes() = listOf("bloquearTecladoVirtual_", "capturarCodigoPelaCamera_").forEach {
        // set(null, …) on the Field works only because these are static fields, and it needs a
        // reference type, because a primitive field would reject null; a null value makes
        // ColetorUtils read the preference again.
        ColetorUtils::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    /**
     * Room refuses queries on the main thread, which is the Robolectric test thread, so the block
     * runs on IO while the caller blocks for its result; the database is closed in finally even
     * when an assertion inside fails.
     */
    private fun <T> banco(bloco: (ColetorDatabase) -> T): T = runBlocking(Dispatchers.IO) {
        val db = DbModule().providesColetorDatabase(Dispositivo.app)
        try { bloco(db) } finally { db.close() }
    }

    /**
     * COUNT(*) always yields exactly one row, so moveToFirst succeeds and an empty table reads 0;
     * the table name is pasted into the SQL, so only the fixed names used by these tests go here.
     */
    private fun linhas(db: ColetorDatabase, tabela: String) =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $tabela").use { it.moveToFirst(); it.getInt(0) }

    /** Starts the app from the launcher and returns the screen it opens. */
    private fun abrirApp(): Activity {
        // The launcher activity picks the next screen and finishes itself. On a first use that
        // screen is ConfiguracoesColetorActivity, and once the password and servers are saved it
        // is LoginActivity.
        val inicio = Dispositivo.iniciar()
        Dispositivo.esperar { inicio.isFinishing }
        return Dispositivo.seguir()
    }

    /** Settings opened later (as the error screens open it), or from login as ADMIN. */
    private fun abrirConfiguracoes(viaLogin: Boolean = false): Activity {
        // The viaLogin extra decides whether the admin password dialog is shown. With false it
        // appears, and with true the screen opens without it (see the test that checks the admin
        // password).
        val tela = Dispositivo.abrir(Intent(Dispositivo.app, ConfiguracoesColetorActivity::class.java)
            .putExtra("viaLogin", viaLogin)).get()
        // One pass of the main looper, so the screen's posted work, such as the password dialog,
        // has run before the caller looks at it.
        Dispositivo.esperar { true }
        return tela
    }

    private fun digitar(tela: Activity, id: Int, texto: String) {
        tela.findViewById<EditText>(id).setText(texto)
        // Lets the field's watchers run; the first use test relies on this when typing the first
        // server also fills the second one.
        Dispositivo.esperar { true }
    }

    /** Clicks [id] and returns the message (Toast) that the app shows for it. */
    private fun mensagem(tela: Activity, id: Int): String = mensagem { tela.findViewById<Button>(id).performClick() }

    /**
     * The toast count is taken before the action, so a Toast from an earlier step is never
     * mistaken for the new one.
     */
    private fun mensagem(acao: () -> Unit): String {
        val antes = ShadowToast.shownToastCount()
        acao()
        // This wait is longer than esperar's default of 15 s because saving the servers first
        // contacts them. If no new Toast appears in time, esperar fails with "tempo esgotado".
        Dispositivo.esperar(30000) { ShadowToast.shownToastCount() > antes }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun dialogo(): AlertDialog {
        // Returns whichever dialog is showing last. A dialog left open by an earlier step
        // satisfies the wait as well.
        Dispositivo.esperar { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun primeiroUsoCadastraSenhaEServidoresEDepoisAbreLogin() {
        val cfg = abrirApp()
        assertTrue(cfg is ConfiguracoesColetorActivity)
        // On a first use no admin dialog is shown, and focus goes straight to the first new
        // password field.
        Dispositivo.esperar { cfg.findViewById<EditText>(R.id.configuracoes_edit_senha_1).hasFocus() }
        assertFalse(ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true)
        val salvarServidores = cfg.findViewById<Button>(R.id.configuracoes_btn_salvar_servidores)
        // The servers cannot be saved until an admin password exists.
        assertFalse(salvarServidores.isEnabled)

        digitar(cfg, R.id.configuracoes_edit_senha_1, "segredo")
        digitar(cfg, R.id.configuracoes_edit_senha_2, "segredo")
        cfg.findViewById<Button>(R.id.configuracoes_btn_salvar_senha_admin).performClick()
        Dispositivo.esperar { salvarServidores.isEnabled }

        digitar(cfg, R.id.configuracoes_edit_servidor_1, "127.0.0.1")
        // The second server's address follows the first one as it is typed.
        assertEquals("127.0.0.1", cfg.findViewById<EditText>(R.id.configuracoes_edit_servidor_2).text.toString())
        digitar(cfg, R.id.configuracoes_edit_porta_1, "${servidor.porta()}")
        digitar(cfg, R.id.configuracoes_edit_porta_2, "${servidor.porta()}")
        // Saving contacts both servers at servidor's port before anything is stored.
        assertEquals("Configurações salvas!", mensagem(cfg, R.id.configuracoes_btn_salvar_servidores))

        // With the password and servers stored, the launcher now goes to LoginActivity instead of
        // the settings screen.
        assertTrue(abrirApp() is LoginActivity)
        banco { db ->
            assertEquals(ColetorUtils.md5("segredo"), db.administradorDao().buscar()?.senha)
            val s = db.servidorRestMUDao().obter()!!
            assertEquals(listOf("http://127.0.0.1", servidor.porta(), "http://127.0.0.1", servidor.porta()),
                listOf(s.enderecoServidorLegado, s.portaServidorLegado, s.enderecoServidorEnterprise, s.portaServidorEnterprise))
        }
    }

    @Test
    fun senhasDiferentesOuVaziasEServidorSemRespostaSaoRecusados() {
        val cfg = abrirApp()
        Dispositivo.esperar { cfg.findViewById<EditText>(R.id.configuracoes_edit_senha_1).hasFocus() }
        val salvarSenha = R.id.configuracoes_btn_salvar_senha_admin
        // Clicking save with both password fields empty gives this message and stores nothing.
        assertEquals("Uma senha ou ambas em branco. Senha inalterada!", mensagem(cfg, salvarSenha))
        digitar(cfg, R.id.configuracoes_edit_senha_1, "segredo")
        digitar(cfg, R.id.configuracoes_edit_senha_2, "segredx")
        assertEquals("Senhas digitadas não conferem!", mensagem(cfg, salvarSenha))
        // A mismatch does not count as a saved password, so the servers stay locked.
        assertFalse(cfg.findViewById<Button>(R.id.configuracoes_btn_salvar_servidores).isEnabled)

        digitar(cfg, R.id.configuracoes_edit_senha_2, "segredo")
        cfg.findViewById<Button>(salvarSenha).performClick()
        Dispositivo.esperar { cfg.findViewById<Button>(R.id.configuracoes_btn_salvar_servidores).isEnabled }
        // Once saved, the first password is the current one for a further change on the same screen.
        cfg.findViewById<android.view.View>(R.id.configuracoes_label_senha_admin).performClick()
        digitar(cfg, R.id.configuracoes_edit_senha_atual, "errada")
        digitar(cfg, R.id.configuracoes_edit_senha_1, "outra")
        digitar(cfg, R.id.configuracoes_edit_senha_2, "outra")
        assertEquals("A senha atual não confere!", mensagem(cfg, salvarSenha))
        // The failed change with a wrong current password left the first hash in place.
        banco { db -> assertEquals(ColetorUtils.md5("segredo"), db.administradorDao().buscar()?.senha) }
        // ServerSocket(0) takes a port that is free at that moment and closes it at once, so
        // nothing is expected to answer there and validating the second server fails.
        val semServidor = ServerSocket(0).use { it.localPort }
        digitar(cfg, R.id.configuracoes_edit_servidor_1, "127.0.0.1")
        digitar(cfg, R.id.configuracoes_edit_porta_1, "${servidor.porta()}")
        digitar(cfg, R.id.configuracoes_edit_porta_2, "$semServidor")
        assertEquals("ERRO! Os servidores não puderam ser validados!", mensagem(cfg, R.id.configuracoes_btn_salvar_servidores))
        // The failed validation stores neither server, so the table stays empty.
        banco { db -> assertEquals(0, linhas(db, "ServidorRestMU")) }
        // With no servers stored, the launcher sends the app back to the settings screen.
        assertTrue(abrirApp() is ConfiguracoesColetorActivity)
    }

    @Test
    fun senhaDoAdministradorPedidaAoAbrirDepoisEConferidaAoTrocar() {
        // Stores the hash of "admin" and both servers directly, as a device that is already set
        // up.
        Dispositivo.configurar(servidor.porta(), "admin")
        var cfg = abrirConfiguracoes()
        var senha = dialogo()
        senha.findViewById<EditText>(R.id.senha_administrador).setText("errada")
        assertEquals("Senha inválida!", mensagem { senha.getButton(DialogInterface.BUTTON_POSITIVE).performClick() })
        // A wrong password only shows the Toast; the dialog stays open for another try.
        assertTrue(senha.isShowing)
        senha.findViewById<EditText>(R.id.senha_administrador).setText("admin")
        senha.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Dispositivo.esperar { !senha.isShowing }
        // The right password closes the dialog and keeps the screen open.
        assertFalse(cfg.isFinishing)

        // The current password must match the stored one before a new one is saved.
        cfg.findViewById<android.view.View>(R.id.configuracoes_label_senha_admin).performClick()
        digitar(cfg, R.id.configuracoes_edit_senha_atual, "outra")
        digitar(cfg, R.id.configuracoes_edit_senha_1, "nova")
        digitar(cfg, R.id.configuracoes_edit_senha_2, "nova")
        assertEquals("A senha atual não confere!", mensagem(cfg, R.id.configuracoes_btn_salvar_senha_admin))
        digitar(cfg, R.id.configuracoes_edit_senha_atual, "admin")
        assertEquals("A nova senha foi salva com sucesso!", mensagem(cfg, R.id.configuracoes_btn_salvar_senha_admin))
        // The change just saved is the current password now: "admin" was changed to "nova", and
        // "nova" is then required to change it to "nova2".
        digitar(cfg, R.id.configuracoes_edit_senha_atual, "nova")
        digitar(cfg, R.id.configuracoes_edit_senha_1, "nova2")
        digitar(cfg, R.id.configuracoes_edit_senha_2, "nova2")
        assertEquals("A nova senha foi salva com sucesso!", mensagem(cfg, R.id.configuracoes_btn_salvar_senha_admin))
        banco { db -> assertEquals(ColetorUtils.md5("nova2"), db.administradorDao().buscar()?.senha) }

        cfg = abrirConfiguracoes()
        senha = dialogo()
        senha.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Cancelling the password dialog closes the settings screen.
        Dispositivo.esperar { cfg.isFinishing }

        val viaLogin = abrirConfiguracoes(viaLogin = true)
        // Opening via login shows no new dialog, so the latest dialog is still the very instance
        // cancelled above (compared by identity).
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() === senha)
        assertFalse(viaLogin.isFinishing)
    }

    @Test
    fun excluiOsDadosLocaisEscolhidos() {
        // Seeds one row in each of four tables, so each deletion shows up in contagem.
        Dispositivo.configurar(servidor.porta())
        banco { db ->
            db.notaDeEntradaDao().incluirNotaDeEntrada(NotaDeEntrada(5001, 101, "01", "MATRIZ", "000123", "1", Date(), "1", "FORNECEDOR"))
            db.cargaPedidoDao().incluirCargaPedido(CargaPedido(numeroCarga = 900, numeroPedido = 7001))
            db.usuarioDao().salvar(Usuario("joao"))
            db.filialDao().incluirFilial(Filial(101, "01", "MATRIZ"))
        }
        val cfg = abrirConfiguracoes(viaLogin = true)
        val opcoes = cfg.findViewById<Spinner>(R.id.configuracoes_seletor_dados_locais)
        // Selects the option, runs the looper so the real spinner selection reaches
        // onItemSelected, clicks delete and answers the confirmation dialog.
        fun excluir(opcao: Int, confirma: Boolean) {
            opcoes.setSelection(opcao)
            Dispositivo.esperar { true }
            cfg.findViewById<Button>(R.id.configuracoes_btn_excluir_dados_locais).performClick()
            dialogo().getButton(if (confirma) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
        }
        // The counts come in the order NotaDeEntrada, CargaPedido, Usuario, Filial.
        fun contagem() = banco { db -> listOf("NotaDeEntrada", "CargaPedido", "Usuario", "Filial").map { linhas(db, it) } }

        assertEquals("Cargas e pedidos", opcoes.adapter.getItem(1))
        assertEquals("Carga e Pedido: exclusão realizada.", mensagem { excluir(1, true) })
        // Option 1 empties only CargaPedido, which gives [1, 0, 1, 1].
        assertEquals(listOf(1, 0, 1, 1), contagem())
        excluir(0, false)
        Dispositivo.esperar { true }
        // Answering no to the confirmation deletes nothing.
        assertEquals(listOf(1, 0, 1, 1), contagem())
        assertEquals("Nota de Entrada: exclusão realizada.", mensagem { excluir(0, true) })
        assertEquals("Autenticação: exclusão realizada.", mensagem { excluir(2, true) })
        // Option 2 empties both Usuario and Filial, so after option 0 cleared NotaDeEntrada every
        // count is 0.
        assertEquals(listOf(0, 0, 0, 0), contagem())
    }

    @Test
    fun opcoesDoDispositivoFicamGravadas() {
        Dispositivo.configurar(servidor.porta())
        var cfg = abrirConfiguracoes(viaLogin = true)
        val camera = R.id.configuracoes_chave_capturar_pela_camera
        val teclado = R.id.configuracoes_chave_ocultar_teclado_virtual
        // Both switches start off on a fresh device.
        assertEquals(listOf(false, false), listOf(camera, teclado).map { cfg.findViewById<Switch>(it).isChecked })
        cfg.findViewById<Switch>(camera).performClick()
        Dispositivo.esperar { true }
        cfg.finish()

        // Clearing the cache makes the reopened screen read the switches from the stored
        // preferences, which proves that the click was written there.
        esquecerOpcoes()
        cfg = abrirConfiguracoes(viaLogin = true)
        assertEquals(listOf(true, false), listOf(camera, teclado).map { cfg.findViewById<Switch>(it).isChecked })
        cfg.findViewById<Switch>(camera).performClick()
        cfg.findViewById<Switch>(teclado).performClick()
        Dispositivo.esperar { true }

        esquecerOpcoes()
        cfg = abrirConfiguracoes(viaLogin = true)
        assertEquals(listOf(false, true), listOf(camera, teclado).map { cfg.findViewById<Switch>(it).isChecked })
        // After the cache is cleared, the ColetorUtils properties report the stored values: the
        // camera option is off again and the keyboard option is on.
        assertTrue(ColetorUtils.ocultarTecladoVirtual && !ColetorUtils.capturarPelaCamera)
    }
}
