/*
 * Runs under Robolectric against a fake ERP server that is started before the test and stopped
 * after it, with the camera permission granted. The test logs in, switches camera capture on, and
 * opens the check of invoice 000123/1. It then presents a code to the fake scanner and hands the
 * capture screen's result back by hand. It also checks that cancelling ends the camera loop and
 * that switching capture off hides the camera button. The helpers open the check, deliver an
 * activity result, and read a product's checked amount from its row.
 */
package br.com.alvoto.coletor

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.view.CapturaActivity
import br.com.alvoto.coletor.view.ConferenciaDeNotaActivity
import com.budiyev.android.codescanner.CodeScanner
import erp.ServidorErp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: reading codes with the camera (CapturaActivity) from the check screen of an invoice. */
@RunWith(RobolectricTestRunner::class)
class CapturaTest {
    private lateinit var servidor: ServidorErp

    @Before
    fun iniciar() {
        servidor = ServidorErp.iniciar()
        Dispositivo.configurar(servidor.porta())
        // Granting the permission up front keeps the test from depending on a runtime permission
        // request.
        shadowOf(Dispositivo.app).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Each test gets its own server, and it is stopped even when an assertion fails.
     */
    @After
    fun parar() = servidor.parar()

    @Test
    fun codigoLidoPelaCameraChegaAoItem() {
        val menu = Dispositivo.entrar("joao", "1234")
        // "capture by camera" switched on as the settings screen does it: it reads both device options, then
        // stores the one changed
        ColetorUtils.ocultarTecladoVirtual
        // This is set before the check screen opens, since the button's visibility asserted next
        // follows the setting at that moment. The end of the test shows the same by reopening the
        // screen.
        ColetorUtils.capturarPelaCamera = true
        var conf = abrirConferencia(menu)
        val botao = conf.findViewById<View>(R.id.btn_capturar_item_nota)
        assertEquals(View.VISIBLE, botao.visibility)

        // The "2*" left in the field is the quantity for the next code read. The typed 2 times a
        // package of 12 gives the 24 asserted below.
        conf.findViewById<EditText>(R.id.ed_item_nota_entrada).setText("2*")   // a quantity typed before reading
        botao.performClick()
        var captura = Dispositivo.seguir()
        assertTrue(captura is CapturaActivity)
        CodeScanner.apresentarCodigo("17891000100012")   // package of 12 before the camera
        // Robolectric does not deliver results between activities on its own, so the test waits
        // for the capture screen to finish and then passes its result to the check screen.
        Dispositivo.esperar { captura.isFinishing }
        devolverResultado(conf, captura)
        Dispositivo.esperar { conferido(conf, "10001") == "24" }

        // After a successful read, the check screen starts the capture screen again for the next
        // code.
        captura = Dispositivo.seguir()                    // the screen reopens the camera for the next code
        captura.onBackPressed()
        Dispositivo.esperar { captura.isFinishing }
        devolverResultado(conf, captura)
        // Back gives RESULT_CANCELED and leaves the count at 24. No further activity is started,
        // so a cancel ends the loop.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(captura).resultCode)
        assertEquals("24", conferido(conf, "10001"))
        assertNull(shadowOf(Dispositivo.app).nextStartedActivity)

        ColetorUtils.capturarPelaCamera = false
        conf.onBackPressed()
        Dispositivo.esperar { conf.isFinishing }
        menu.findViewById<View>(R.id.btnEntrada).performClick()
        // Reopening the check resumes it, and the camera button is now GONE because the setting is
        // false.
        conf = Dispositivo.seguir()                       // the check resumed, now without the camera
        assertEquals(View.GONE, conf.findViewById<View>(R.id.btn_capturar_item_nota).visibility)
    }

    private fun abrirConferencia(menu: Activity): Activity {
        Dispositivo.esperar { menu.findViewById<View>(R.id.btnEntrada).isEnabled }
        menu.findViewById<View>(R.id.btnEntrada).performClick()
        val lista = Dispositivo.seguir()
        val rv = lista.findViewById<RecyclerView>(R.id.rv_notas_de_entrada)
        // Only the rows that are laid out are children, so the test waits for at least one row
        // before searching by invoice label.
        Dispositivo.esperar { rv.childCount > 0 }
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.lb_numero_nf).text == "NF Nº: 000123/1" }.performClick()
        val conf = Dispositivo.seguir()
        // The check is returned only after its ViewModel has the invoice items, so the caller can
        // type or click at once.
        Dispositivo.esperar { (conf as ConferenciaDeNotaActivity).viewModel.itemsNota.value != null }
        return conf
    }

    /** What Android does when [chamada] finishes: hands its result back to [origem], which started it for one. */
    private fun devolverResultado(origem: Activity, chamada: Activity) {
        // This uses the capture screen's own intent, result code and result data, as Android would
        // hand them to onActivityResult.
        shadowOf(origem).receiveResult(chamada.intent, shadowOf(chamada).resultCode, shadowOf(chamada).resultIntent)
        // The condition is already true; the call is made for whatever esperar runs before it
        // checks, not to wait on a state.
        Dispositivo.esperar { true }
    }

    private fun conferido(conf: Activity, codigo: String): String? {
        val rv = conf.findViewById<RecyclerView>(R.id.rv_notas_de_entrada_items)
        // The row is matched by the "code - " prefix of its product label. The result is null when
        // that product's row is not laid out.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.lb_produto).text.startsWith("$codigo - ") }
            ?.findViewById<TextView>(R.id.lb_conferido)?.text?.toString()
    }
}
