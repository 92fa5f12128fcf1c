/*
 * Drives the login screen end to end under Robolectric against a local ERP server, one server per
 * test, stopped after each test. Each test first points the device at that server's port, then
 * either logs in through Dispositivo.entrar or reaches the login screen with telaDeLogin and types
 * into it with tentar. Results are checked on three sides: the database opened through banco, the
 * server's sessions and call log, and the activity started next.
 */
package br.com.alvoto.coletor

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import br.com.alvoto.coletor.config.di.modules.DbModule
import br.com.alvoto.coletor.db.ColetorDatabase
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.view.ConfiguracoesColetorActivity
import br.com.alvoto.coletor.view.MenuActivity
import erp.ServidorErp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Login (server, local, ADMIN), its refusals, and leaving the app from the menu. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * JUnit creates one LoginTest object per test method, so each test gets its own server, and
     * parar stops it afterwards.
     */
    private val servidor = ServidorErp.iniciar()

    @After
    fun parar() = servidor.parar()

    /**
     * Opens the database on the IO dispatcher, runs bloco, returns its result and closes the
     * database even when bloco throws, so no connection stays open between assertions.
     */
    private fun <T> banco(bloco: (ColetorDatabase) -> T): T = runBlocking(Dispatchers.IO) {
        val db = DbModule().providesColetorDatabase(Dispositivo.app)
        try { bloco(db) } finally { db.close() }
    }

    /** From the launcher to the login screen of a configured device. */
    private fun telaDeLogin(): Activity {
        val inicio = Dispositivo.iniciar()
        // The launcher finishing is the signal that it has moved on; the activity it started is
        // then taken as the login screen.
        Dispositivo.esperar { inicio.isFinishing }
        return Dispositivo.seguir().also { Dispositivo.esperar { true } }
    }

    /** Types the login, clicks the button and returns the message shown (Toast). */
    private fun tentar(login: Activity, usuario: String, senha: String): String {
        // The Toast count is taken before the click so the wait ends on a new Toast; two refusals
        // in a row can show the same text, so the text alone could not tell them apart.
        val antes = ShadowToast.shownToastCount()
        login.findViewById<EditText>(R.id.edUsuario).setText(usuario)
        login.findViewById<EditText>(R.id.edSenha).setText(senha)
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
        Dispositivo.esperar { ShadowToast.shownToastCount() > antes }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun entraPeloServidorESaiPeloMenu() {
        Dispositivo.configurar(servidor.porta())
        val menu = Dispositivo.entrar("joao", "1234") as MenuActivity

        // The password is stored as an MD5 hash, and the stored token is the key of this login on
        // the server, tying the local row to the server session.
        val usuario = banco { it.usuarioDao().buscarUsuario() }
        assertEquals(ColetorUtils.md5("1234"), usuario.senha)
        assertEquals("joao", servidor.sessoes()[usuario.token])
        assertEquals(listOf(101, 1), listOf(usuario.oidFilial, usuario.oidEmpresa))
        assertEquals(listOf(true, true, true), listOf(usuario.acessoEntrada, usuario.acessoSaida, usuario.acessoInventario))
        assertTrue(usuario.cnpjEmpresa!!.isNotEmpty())
        assertTrue(usuario.parametros!!.startsWith("DESDOBRAR_PRODUTOS_NAO_CONFERIDOS="))
        assertEquals(3, banco { it.filialDao().obterFiliais() }.size)
        // Call log entries are plain strings; only those naming verificarPermissaoUsuario and
        // ending in 200 are counted.
        assertEquals(3, servidor.chamadas().count { "verificarPermissaoUsuario" in it && it.endsWith("200") })

        // The screens behind the menu show the user.
        menu.findViewById<android.view.View>(R.id.btnEntrada).performClick()
        val notas = Dispositivo.seguir()
        val toolbar = notas.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // The title is waited on rather than read once, so the test does not fail if it is set
        // after the screen starts.
        Dispositivo.esperar { toolbar.title == "Coletor - [Joao]" }

        // Back asks, yes logs out on the server and closes the app.
        menu.onBackPressedDispatcher.onBackPressed()
        Dispositivo.esperar { ShadowAlertDialog.getLatestAlertDialog() != null }
        val pergunta = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Encerrar o aplicativo?", shadowOf(pergunta).message)
        pergunta.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Dispositivo.esperar { menu.isFinishing }
        // Confirming ends the server session and clears the local token, but keeps the user row,
        // since buscarUsuario still returns a user.
        assertTrue(servidor.sessoes().isEmpty())
        assertNull(banco { it.usuarioDao().buscarUsuario() }.token)
    }

    @Test
    fun recusasELoginAdmin() {
        Dispositivo.configurar(servidor.porta())
        Dispositivo.wifi()
        val login = telaDeLogin()

        // An empty password gets the fill-in message, while a wrong password, for a normal user or
        // for admin, gets the same invalid-credentials text.
        assertEquals("Por favor, preencha corretamente login e senha antes de prosseguir.", tentar(login, "joao", ""))
        assertEquals("Usuário ou senha inválidos!", tentar(login, "joao", "9999"))
        assertEquals("Usuário ou senha inválidos!", tentar(login, "admin", "errada"))
        // None of the refusals starts an activity, closes the login screen or opens a server
        // session.
        assertNull(shadowOf(Dispositivo.app).nextStartedActivity)
        assertFalse(login.isFinishing)
        assertTrue(servidor.sessoes().isEmpty())

        // With every configured server removed, even a correct login and password are refused with
        // the no-servers message.
        banco { it.servidorRestMUDao().excluirTodos() }
        assertEquals("Servidores não configurados.", tentar(login, "joao", "1234"))

        // ADMIN opens the settings without asking the password again.
        login.findViewById<EditText>(R.id.edUsuario).setText("ADMIN")
        login.findViewById<EditText>(R.id.edSenha).setText("admin")
        // tentar is not used here because it waits for a new Toast; this path is checked by the
        // activity it starts.
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
        val configuracoes = Dispositivo.seguir() as ConfiguracoesColetorActivity
        Dispositivo.esperar { true }
        // A null lookup for tag "tag" shows that the settings screen opened no fragment under that
        // tag.
        assertNull(configuracoes.supportFragmentManager.findFragmentByTag("tag"))
        assertTrue(login.isFinishing)
    }

    @Test
    fun loginLocalComOUsuarioGuardado() {
        Dispositivo.configurar(servidor.porta())
        Dispositivo.entrar("joao", "1234")
        // The server is stopped after the first login stored the user, so the second login can
        // only be served from local data.
        servidor.parar()

        val login = telaDeLogin()
        // The user field is filled in from the stored user, which is waited for before typing.
        Dispositivo.esperar { login.findViewById<EditText>(R.id.edUsuario).text.toString() == "joao" }
        assertEquals("Usuário ou senha inválidos!", tentar(login, "joao", "4321"))
        // The call count is taken after the wrong attempt, so the equality below shows that the
        // accepted local login made no request.
        val chamadas = servidor.chamadas().size
        login.findViewById<EditText>(R.id.edSenha).setText("1234")
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
        assertTrue(Dispositivo.seguir() is MenuActivity)
        assertEquals(chamadas, servidor.chamadas().size)
    }
}
