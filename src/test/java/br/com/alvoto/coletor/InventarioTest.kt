package br.com.alvoto.coletor

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.alvoto.coletor.view.InventarioActivity
import erp.ServidorErp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Job 7: inventory count, from the launcher through the menu, against the ERP stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h1600dp")
class InventarioTest {
    private lateinit var servidor: ServidorErp

    @Before
    fun antes() {
        servidor = ServidorErp.iniciar()
        Dispositivo.configurar(servidor.porta())
    }

    @After
    fun depois() = servidor.parar()

    /** Logs in, opens Menu -> inventário and waits for the list of the user's branch. */
    private fun abrirInventario(usuario: String = "joao", senha: String = "1234"): InventarioActivity {
        val menu = Dispositivo.entrar(usuario, senha)
        menu.findViewById<View>(R.id.btnInventario).performClick()
        val tela = Dispositivo.seguir() as InventarioActivity
        try {
        esperar(30000) { ShadowToast.getTextOfLatestToast()?.startsWith("Total de ítens") == true }
        } catch (e: IllegalStateException) {
            val sp = tela.findViewById<Spinner>(R.id.spinnerFilialInventario)
            System.err.println("DEBUG spinner=" + sp.adapter.count + " sel=" + sp.selectedItem + " toast=" + ShadowToast.getTextOfLatestToast())
            System.err.println("DEBUG next=" + org.robolectric.Shadows.shadowOf(Dispositivo.app).nextStartedActivity + " dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog())
            org.robolectric.shadows.ShadowLog.getLogs().filter { it.type >= android.util.Log.WARN }.forEach { System.err.println("DEBUG LOG " + it.tag + " " + it.msg + " " + it.throwable?.stackTraceToString()) }
            throw e
        }
        return tela
    }

    /** What each card of the list shows: code - description | lot | counted in the ERP | counted here. */
    private fun cartoes(tela: InventarioActivity): List<String> {
        val lista = tela.findViewById<RecyclerView>(R.id.produtos_inventario_list)
        if (lista.isLayoutRequested) return emptyList()
        return (0 until lista.childCount).map { lista.getChildAt(it) }.map { cartao ->
            listOf(R.id.CodigoDescricaoProduto, R.id.LoteValue, R.id.ContadosErpValue, R.id.ContadosColetorValue)
                .joinToString(" | ") { cartao.findViewById<TextView>(it).text }
        }
    }

    /** Waits until the cards shown satisfy [condicao]; fails showing them otherwise. */
    private fun ver(tela: InventarioActivity, condicao: (List<String>) -> Boolean): List<String> {
        var atual = emptyList<String>()
        try {
            esperar { atual = cartoes(tela); condicao(atual) }
        } catch (e: IllegalStateException) {
            throw AssertionError("cartões: $atual")
        }
        return atual
    }

    /** The view [id] inside the card of [codigo]/[lote]. */
    private fun noCartao(tela: InventarioActivity, codigo: String, lote: String, id: Int): View {
        val lista = tela.findViewById<RecyclerView>(R.id.produtos_inventario_list)
        return (0 until lista.childCount).map { lista.getChildAt(it) }.single {
            it.findViewById<TextView>(R.id.CodigoDescricaoProduto).text.startsWith("$codigo - ") &&
                it.findViewById<TextView>(R.id.LoteValue).text.toString() == lote
        }.findViewById(id)
    }

    /** Waits for the card of [codigo]/[lote] to read [esperado] (erp | coletor). */
    private fun verCartao(tela: InventarioActivity, codigo: String, lote: String, esperado: String) =
        ver(tela) { l -> l.any { it.startsWith("$codigo - ") && it.split(" | ")[1] == lote && it.endsWith("| $esperado") } }

    /** Types (or scans) [texto] into the reading field and sends Enter, as the scanner does. */
    private fun ler(tela: InventarioActivity, texto: String) {
        val campo = tela.findViewById<EditText>(R.id.edBuscaCodigoDeBarras)
        campo.setText(texto)
        campo.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        esperar { true }
    }

    /** Chooses an option of the counted filter, opening the filter card (search icon) when hidden. */
    private fun filtroContados(tela: InventarioActivity, posicao: Int) {
        if (!tela.findViewById<View>(R.id.card_filtro_inventario).isShown)
            tela.findViewById<View>(R.id.toggle_pesquisa_inventario).performClick()
        tela.findViewById<Spinner>(R.id.spinnerFiltroContados).setSelection(posicao)
        esperar { true }
    }

    /** Lets the main thread run with its clock going (frames, the field's 500 ms clearing) until [condicao] holds. */
    private fun esperar(ms: Long = 15000, condicao: () -> Boolean) =
        Dispositivo.esperar(ms) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); condicao() }

    /** Waits for the dialog titled [titulo] and answers it with [botao]. */
    private fun responder(titulo: String, botao: Int) {
        var d: AlertDialog? = null
        esperar { d = ShadowAlertDialog.getLatestAlertDialog(); d?.isShowing == true && shadowOf(d!!).title == titulo }
        d!!.getButton(botao).performClick()
        esperar { true }
    }

    @Test
    fun contarESalvarNoErp() {
        val tela = abrirInventario()
        assertEquals("01 - MATRIZ", tela.findViewById<Spinner>(R.id.spinnerFilialInventario).selectedItem)
        // Default filter: counted items only (10002 was counted 5 in the ERP).
        ver(tela) { it == listOf("10002 - CIMENTO CP-II 50KG |  | 5 | 0") }
        filtroContados(tela, 0)
        ver(tela) { it.size == 6 }

        // EAN of 10004, then code + check digit + lot of 10003 lot B5678: one each.
        ler(tela, "7891000100046")
        verCartao(tela, "10004", "", "0 | 1")
        ler(tela, "100038B5678")
        verCartao(tela, "10003", "B5678", "0 | 1")

        // Edit the lot's count to 3 in the popup.
        noCartao(tela, "10003", "B5678", R.id.editItemIventario).performClick()
        esperar { tela.supportFragmentManager.findFragmentByTag("PopupEditarContadosInventario") != null }
        val popup = tela.supportFragmentManager.findFragmentByTag("PopupEditarContadosInventario") as DialogFragment
        esperar { popup.view != null }
        popup.requireView().findViewById<EditText>(R.id.popupEditarContadosInventarioLabelQuantidade).setText("3")
        popup.requireView().findViewById<View>(R.id.popupEditarContadosInventarioBtnOk).performClick()
        verCartao(tela, "10003", "B5678", "0 | 3")

        // Save: the counts go to the ERP and become its counts on the list.
        tela.findViewById<View>(R.id.invBtnSalvar).performClick()
        esperar { ShadowToast.getTextOfLatestToast() == "Sincronizado com Sucesso!" }
        assertEquals(1.0, servidor.contagemInventario(101, "10004", ""), 0.0)
        assertEquals(3.0, servidor.contagemInventario(101, "10003", "1002"), 0.0)
        verCartao(tela, "10004", "", "1 | 0")
        verCartao(tela, "10003", "B5678", "3 | 0")
    }

    private fun shadowOf(d: AlertDialog) = org.robolectric.Shadows.shadowOf(d)
}
