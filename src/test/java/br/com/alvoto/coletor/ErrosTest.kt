/*
 * Tests how the app handles uncaught exceptions: each test throws one, either on a separate thread
 * or, in the third test, through a failing server reply on the main thread. It then follows the
 * activity the app starts with Dispositivo.seguir. The tests check which error screen opens for
 * each exception type, that a second error while an error screen is shown starts nothing, and
 * where the screen's buttons lead. A ServidorErp is started per test instance and stopped after
 * the test.
 */
package br.com.alvoto.coletor

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import br.com.alvoto.coletor.api.excecoes.FalhaDeConexaoComServidorRestMUException
import br.com.alvoto.coletor.view.ConfiguracoesColetorActivity
import br.com.alvoto.coletor.view.ErroConexaoServidorActivity
import br.com.alvoto.coletor.view.ErroDesconhecidoActivity
import br.com.alvoto.coletor.view.LoginActivity
import br.com.alvoto.coletor.view.MenuActivity
import br.com.alvoto.coletor.view.PrimeiroUsoActivity
import com.sun.net.httpserver.HttpServer
import erp.ServidorErp
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** Uncaught errors open the error screens; their buttons lead to the start or to the settings. */
@RunWith(RobolectricTestRunner::class)
class ErrosTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh server.
     */
    private val servidor = ServidorErp.iniciar()

    @After
    fun parar() = servidor.parar()

    /**
     * join waits until the thread has died, and a thread's uncaught exception handler runs before
     * it dies, so the app's reaction has happened by the time join returns.
     */
    private fun falhaNaoTratada(erro: Throwable) = Thread { throw erro }.apply { start(); join() }

    /**
     * Looks for the button among the direct children of R.id.layout by its text; first throws if
     * no such button exists.
     */
    private fun clicar(tela: Activity, texto: String) {
        val grupo = tela.findViewById<LinearLayout>(R.id.layout)
        (0 until grupo.childCount).map { grupo.getChildAt(it) }
            .first { it is Button && it.text == texto }.performClick()
    }

    @Test
    fun erroInesperadoVoltaAoInicio() {
        // A configured device, so that after "Voltar ao início" the start screen goes on to login.
        Dispositivo.configurar(servidor.porta())
        falhaNaoTratada(IllegalStateException("falha"))
        val erro = Dispositivo.seguir()
        assertTrue(erro is ErroDesconhecidoActivity)

        clicar(erro, "Voltar ao início")
        val inicio = Dispositivo.seguir()
        assertTrue(inicio is PrimeiroUsoActivity)
        Dispositivo.esperar { inicio.isFinishing }
        assertTrue(Dispositivo.seguir() is LoginActivity)
    }

    @Test
    fun falhaDeConexaoLevaAsConfiguracoes() {
        Dispositivo.configurar(servidor.porta())
        falhaNaoTratada(FalhaDeConexaoComServidorRestMUException("sem servidor"))
        val erro = Dispositivo.seguir()
        assertTrue(erro is ErroConexaoServidorActivity)

        // While an error screen is shown, another error opens nothing.
        falhaNaoTratada(IllegalStateException("outra"))
        Dispositivo.esperar { true }
        // nextStartedActivity removes entries as it reads them, so null here means nothing was
        // started after the error screen.
        assertNull(shadowOf(Dispositivo.app).nextStartedActivity)

        clicar(erro, "Configurações")
        val configuracoes = Dispositivo.seguir() as ConfiguracoesColetorActivity
        // The fragment is added after setup, so the test waits for it before asserting.
        Dispositivo.esperar { configuracoes.supportFragmentManager.findFragmentByTag("tag") != null }
        assertNotNull(configuracoes.supportFragmentManager.findFragmentByTag("tag"))
    }

    @Test
    fun falhaNaThreadPrincipalAbreATelaUmaVez() {
        val porta = servidor.porta()
        Dispositivo.configurar(porta)
        // A first successful login while the real server is up.
        Dispositivo.entrar("maria", "abcd")
        servidor.parar()
        // Takes over the same port right after servidor stops, answering 503 with no body (-1) on
        // every path.
        val indisponivel = HttpServer.create(InetSocketAddress("127.0.0.1", porta), 0)
        indisponivel.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        indisponivel.start()
        try {
            // A wrong password is asked of the server, whose 503 fails a coroutine on the main thread.
            val erro = Dispositivo.entrar("maria", "abdc")
            assertTrue(erro is ErroConexaoServidorActivity)
            Dispositivo.esperar { true }
            // The one failure opened a single screen.
            assertNull(shadowOf(Dispositivo.app).nextStartedActivity)

            clicar(erro, "Voltar ao início")
            // The start screen is followed again, and the right password reaches MenuActivity even
            // with the 503 server still on the port.
            assertTrue(Dispositivo.entrarPor(Dispositivo.seguir(), "maria", "abcd") is MenuActivity)
        } finally {
            // stop(0) frees the port at once. It sits in finally so the port is released even when
            // an assertion fails.
            indisponivel.stop(0)
        }
    }
}
