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
import br.com.alvoto.coletor.config.di.modules.DbModule
import erp.ServidorErp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    fun depois() {
        runCatching { servidor.parar() }
    }

    /** joao (branch 101) logs in, opens Menu -> inventário and waits for the list of his branch. */
    private fun abrirInventario(): InventarioActivity {
        val menu = Dispositivo.entrar("joao", "1234")
        menu.findViewById<View>(R.id.btnInventario).performClick()
        val tela = Dispositivo.seguir() as InventarioActivity
        esperar(30000) { ShadowToast.getTextOfLatestToast()?.startsWith("Total de ítens") == true }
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
        val i = cartoes(tela).indexOfFirst { it.startsWith("$codigo - ") && it.split(" | ")[1] == lote }
        return lista.getChildAt(i).findViewById(id)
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

    /** Runs the main thread with its clock going (frames, the field's 500 ms clearing) until [condicao]. */
    private fun esperar(ms: Long = 15000, condicao: () -> Boolean) =
        Dispositivo.esperar(ms) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); condicao() }

    /** Waits for the dialog titled (or saying) [titulo] and answers it with [botao]. */
    private fun responder(titulo: String, botao: Int) {
        var d: AlertDialog? = null
        esperar { d = ShadowAlertDialog.getLatestAlertDialog(); d?.isShowing == true && titulo in listOf(shadowOf(d!!).title, shadowOf(d!!).message) }
        d!!.getButton(botao).performClick()
        esperar { true }
    }

    @Test
    fun contarESalvarNoErp() {
        val tela = abrirInventario()
        assertEquals("01 - MATRIZ", tela.findViewById<Spinner>(R.id.spinnerFilialInventario).selectedItem)
        // Default filter: counted items only (10002 was counted 5 in the ERP).
        ver(tela) { it == listOf("10002 - CIMENTO CP-II 50KG |  | 5 | 0") }
        var inseridos = 0
        tela.findViewById<RecyclerView>(R.id.produtos_inventario_list).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(inicio: Int, quantos: Int) { inseridos += quantos }
        })
        filtroContados(tela, 0)
        ver(tela) { it.size == 6 }
        // Each card of the new filter result is announced to the list once.
        assertEquals(6, inseridos)

        // EAN of 10004, then code + check digit + lot of 10003 lot B5678: one each.
        ler(tela, "7891000100046")
        verCartao(tela, "10004", "", "0 | 1")
        ler(tela, "100038B5678")
        verCartao(tela, "10003", "B5678", "0 | 1")

        // Edit the lot's count to 3 in the popup.
        noCartao(tela, "10003", "B5678", R.id.editItemIventario).performClick()
        quantidadeNoPopup(tela, "3")
        verCartao(tela, "10003", "B5678", "0 | 3")

        // Save: the counts go to the ERP and become its counts on the list.
        tela.findViewById<View>(R.id.invBtnSalvar).performClick()
        esperar { ShadowToast.getTextOfLatestToast() == "Sincronizado com Sucesso!" }
        assertEquals(1.0, servidor.contagemInventario(101, "10004", ""), 0.0)
        assertEquals(3.0, servidor.contagemInventario(101, "10003", "1002"), 0.0)
        verCartao(tela, "10004", "", "1 | 0")
        verCartao(tela, "10003", "B5678", "3 | 0")
    }

    @Test
    fun identificaCodigosEFiltra() {
        val tela = abrirInventario()
        filtroContados(tela, 0)
        // Code + check digit, 2 packages of 12, the product's other EAN: 1 + 24 + 1.
        ler(tela, "100015")
        verCartao(tela, "10001", "", "0 | 1")
        ler(tela, "2*17891000100012")
        verCartao(tela, "10001", "", "0 | 25")
        ler(tela, "7891000100992")
        verCartao(tela, "10001", "", "0 | 26")
        // Lot A1234 of 10003 (code, check digit, lot).
        ler(tela, "3*100038A1234")
        verCartao(tela, "10003", "A1234", "0 | 3")
        // An asterisk with nothing before it counts as no quantity typed.
        ler(tela, "*7891000100022")
        verCartao(tela, "10002", "", "5 | 1")
        // Unknown code and a quantity that is not a multiple of the minimum (1) are refused.
        ler(tela, "999")
        assertEquals("Produto/lote não encontrado!", ShadowToast.getTextOfLatestToast())
        ler(tela, "1,5*7891000100015")
        assertEquals("Quantidade informada não é múltipla da quantidade mínima para venda!", ShadowToast.getTextOfLatestToast())
        verCartao(tela, "10001", "", "0 | 26")

        // Filters: not counted; a code (the EAN of 10005); a lot.
        filtroContados(tela, 2)
        ver(tela) { l -> l.map { it.substringBefore(" - ") + it.split(" | ")[1] } == listOf("10003B5678", "10004", "10005") }
        tela.findViewById<EditText>(R.id.edFiltraCodigoBarras).setText("7891000100053")
        ver(tela) { l -> l.size == 1 && l[0].startsWith("10005 - ") }
        tela.findViewById<EditText>(R.id.edFiltraCodigoBarras).setText("")
        filtroContados(tela, 0)
        tela.findViewById<EditText>(R.id.edBuscaLote).setText("B5678")
        ver(tela) { l -> l == listOf("10003 - PISO CERAMICO 60X60 BEGE | B5678 | 0 | 0") }
    }

    @Test
    fun removeEApagaContagensAposConfirmar() {
        val tela = abrirInventario()
        filtroContados(tela, 0)
        ler(tela, "2*7891000100046")
        verCartao(tela, "10004", "", "0 | 2")
        // Remove one product's count: asks, then zeroes it (on screen and stored).
        noCartao(tela, "10004", "", R.id.deleteItemIventario).performClick()
        responder("Apagar Quantidade Contadas no Coletor", DialogInterface.BUTTON_POSITIVE)
        verCartao(tela, "10004", "", "0 | 0")

        // Refresh with counts: asks; "Sim" deletes every local count and reloads from the ERP.
        ler(tela, "7891000100053")
        verCartao(tela, "10005", "", "0 | 1")
        tela.findViewById<View>(R.id.invBtnAtualizar).performClick()
        responder("Atualizar Lista de Produtos", DialogInterface.BUTTON_POSITIVE)
        verCartao(tela, "10005", "", "0 | 0")

        // Leaving with counts: asks; "Sim" deletes them and closes.
        ler(tela, "7891000100053")
        verCartao(tela, "10005", "", "0 | 1")
        tela.findViewById<View>(R.id.invBtnVoltar).performClick()
        responder("Encerrar", DialogInterface.BUTTON_POSITIVE)
        esperar { tela.isFinishing }
    }

    @Test
    fun atualizarSemApagarMantemContagensENaoExistente() {
        val tela = abrirInventario()
        filtroContados(tela, 0)
        ler(tela, "5*7891000100053")
        verCartao(tela, "10005", "", "0 | 5")
        fun naoExistente() = noCartao(tela, "10004", "", R.id.switchNaoExistente) as android.widget.Switch
        naoExistente().performClick()
        esperar { true }
        // Refresh with counts: "Não" reloads from the ERP and keeps the device's counts and marks.
        ShadowToast.reset()
        tela.findViewById<View>(R.id.invBtnAtualizar).performClick()
        responder("Atualizar Lista de Produtos", DialogInterface.BUTTON_NEGATIVE)
        esperar(30000) { ShadowToast.getTextOfLatestToast()?.startsWith("Total de ítens") == true }
        verCartao(tela, "10005", "", "0 | 5")
        assertEquals(true, naoExistente().isChecked)
        tela.findViewById<View>(R.id.invBtnSalvar).performClick()
        esperar { servidor.contagemInventario(101, "10005", "") == 5.0 }
    }

    @Test
    fun semServidorUsaAListaGuardada() {
        val tela = abrirInventario()
        filtroContados(tela, 0)
        ler(tela, "7891000100046")
        verCartao(tela, "10004", "", "0 | 1")
        // The server goes away: refreshing keeps the count and loads the list saved on the device.
        servidor.parar()
        ShadowToast.reset()
        tela.findViewById<View>(R.id.invBtnAtualizar).performClick()
        responder("Atualizar Lista de Produtos", DialogInterface.BUTTON_NEGATIVE)
        esperar { mensagem() == "O aplicativo encontra-se off-line" }
        esperar { ShadowToast.getTextOfLatestToast() == "Total de ítens encontrados: 6" }
        ver(tela) { l -> l.size == 6 && l.contains("10004 - TINTA ACRILICA BRANCA 18L |  | 0 | 1") && l.contains("10002 - CIMENTO CP-II 50KG |  | 5 | 0") }
    }

    @Test
    fun comParametroALeituraAbreAJanelaDeQuantidade() {
        val tela = abrirInventario()
        // The login stores the parameters' values blanked: the device's stored user carries it here.
        runBlocking(Dispatchers.IO) {
            val db = DbModule().providesColetorDatabase(Dispositivo.app)
            db.usuarioDao().run { salvar(buscarUsuario().copy(parametros = "APPCOLETOR_INVENTARIO_BIPAR_PRODUTO_EXIBIR_JANELA_EDICAO_QUANTIDADE=S")) }
            db.close()
        }
        filtroContados(tela, 0)
        ler(tela, "7891000100053")
        verCartao(tela, "10005", "", "0 | 1")
        responder("Ajustar Quantidade", DialogInterface.BUTTON_POSITIVE)
        // In the popup 1.5 is refused (minimum 1); 4 replaces the count.
        quantidadeNoPopup(tela, "1.5")
        assertEquals("Quantidade informada não é múltipla da quantidade mínima para venda!", ShadowToast.getTextOfLatestToast())
        verCartao(tela, "10005", "", "0 | 1")
        // A lone "." is no quantity: OK saves nothing, back asks before closing ("Não" stays).
        quantidadeNoPopup(tela, ".")
        verCartao(tela, "10005", "", "0 | 1")
        tela.supportFragmentManager.findFragmentByTag("PopupEditarContadosInventario")!!.requireView().findViewById<View>(R.id.popupEditarContadosInventarioBtnBack).performClick()
        responder("Confirma cancelamento?", DialogInterface.BUTTON_NEGATIVE)
        quantidadeNoPopup(tela, "4")
        verCartao(tela, "10005", "", "0 | 4")
    }

    private fun quantidadeNoPopup(tela: InventarioActivity, quantidade: String) {
        var popup: DialogFragment? = null
        esperar { popup = tela.supportFragmentManager.findFragmentByTag("PopupEditarContadosInventario") as DialogFragment?; popup?.view != null }
        val campo = popup!!.requireView().findViewById<EditText>(R.id.popupEditarContadosInventarioLabelQuantidade)
        esperar { campo.isLaidOut }
        assertTrue(campo.width > 100)
        campo.setText(quantidade)
        popup!!.requireView().findViewById<View>(R.id.popupEditarContadosInventarioBtnOk).performClick()
        esperar { true }
    }

    /** The text of the app's message dialog (ColetorDialogs.exibeErro) last shown. */
    private fun mensagem() = ShadowAlertDialog.getLatestAlertDialog()?.findViewById<TextView>(R.id.txtSysDialogMensagem)?.text?.toString()

    private fun shadowOf(d: AlertDialog) = org.robolectric.Shadows.shadowOf(d)
}
