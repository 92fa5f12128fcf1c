package br.com.alvoto.coletor

import erp.ServidorErp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start under its host (not a test: its name is outside surefire's patterns, so it runs only when
 * asked, see README). Starts the ERP stand-in on 127.0.0.1, then the app as Android starts it, follows the
 * activities that the app starts, and writes a screenshot of the screen shown to target/tela.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IniciarColetor {
    @Test
    fun iniciar() {
        val servidor = ServidorErp.iniciar(Integer.getInteger("erp.porta", 8081))
        println("Servidor ERP (stand-in) em http://127.0.0.1:${servidor.porta()}")
        Dispositivo.wifi()
        var tela = Dispositivo.iniciar()
        // The launcher decides where to go and closes itself; each screen it opens is followed.
        Dispositivo.esperar { tela.isFinishing }
        tela = Dispositivo.seguir()
        val arquivo = File("target/tela.png")
        Dispositivo.capturarTela(tela, arquivo)
        println("Tela: ${tela.javaClass.simpleName} -> ${arquivo.absolutePath}")
        servidor.parar()
    }
}
