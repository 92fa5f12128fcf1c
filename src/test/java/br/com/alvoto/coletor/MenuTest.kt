/*
 * Checks the main menu after a real login against a local ERP server: which buttons are enabled
 * for a user's permissions, and what the buttons do depending on local data and server
 * reachability. Each test configures the device with its server's port and logs in first; the
 * second test writes a pending order check straight into the database, then stops the server to
 * reach the off-line case.
 */
package br.com.alvoto.coletor

import android.view.View
import android.widget.TextView
import br.com.alvoto.coletor.config.di.modules.DbModule
import br.com.alvoto.coletor.modelo.carga.CargaPedido
import br.com.alvoto.coletor.view.ConferenciaDePedidoActivity
import erp.ServidorErp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The menu: buttons by permission, a pending check resumed, the off-line message. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val servidor = ServidorErp.iniciar()

    @After
    fun parar() = servidor.parar()

    @Test
    fun botoesSeguemAsPermissoes() {
        Dispositivo.configurar(servidor.porta())
        val menu = Dispositivo.entrar("pedro", "4321")
        val inventario = menu.findViewById<View>(R.id.btnInventario)
        // Waiting on the first disabled button covers permissions that are applied after the menu
        // appears; the other two buttons are then read directly.
        Dispositivo.esperar { !menu.findViewById<View>(R.id.btnEntrada).isEnabled }
        assertFalse(menu.findViewById<View>(R.id.btnSaida).isEnabled)
        assertTrue(inventario.isEnabled)
    }

    @Test
    fun conferenciaPendenteEFalhaDeRede() {
        Dispositivo.configurar(servidor.porta())
        val menu = Dispositivo.entrar("joao", "1234")
        runBlocking(Dispatchers.IO) {
            val db = DbModule().providesColetorDatabase(Dispositivo.app)
            // The row is written and the database closed before the click, so the outgoing button
            // finds a pending order check and opens its screen.
            db.cargaPedidoDao().incluirCargaPedido(CargaPedido(numeroCarga = 900, numeroPedido = 7001))
            db.close()
        }
        menu.findViewById<View>(R.id.btnSaida).performClick()
        var proxima: android.content.Intent? = null
        // nextStartedActivity hands out each started activity once, so the value is kept in
        // proxima from inside the wait.
        Dispositivo.esperar { proxima = shadowOf(Dispositivo.app).nextStartedActivity; proxima != null }
        assertEquals(ConferenciaDePedidoActivity::class.java.name, proxima!!.component!!.className)

        // No invoice in check and the server out of reach.
        servidor.parar()
        // With no invoice check stored and the server stopped, the incoming button shows a dialog
        // instead of opening a screen.
        menu.findViewById<View>(R.id.btnEntrada).performClick()
        Dispositivo.esperar { ShadowAlertDialog.getLatestAlertDialog() != null }
        val texto = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.txtSysDialogMensagem).text
        assertEquals("O aplicativo encontra-se off-line, e não há nota em conferência no momento", texto)
    }
}
