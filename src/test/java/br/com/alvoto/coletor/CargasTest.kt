/*
 * Drives the outgoing-load screens under Robolectric against a fake ERP server that is started
 * before each test and stopped after it. Private helpers read the rows that the RecyclerViews have
 * laid out, type codes followed by Enter, and answer the confirmation and error dialogs. The tests
 * chain these helpers from login to the list, one order's check, and the state the server ends up
 * with. They cover filtering and sorting the list, codes with quantities, packages and lots,
 * editing a count, partial save and resume, cancelling, and the refusals for an order in use or a
 * count above the ordered amount.
 */
package br.com.alvoto.coletor

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.alvoto.coletor.view.ConferenciaDePedidoActivity
import br.com.alvoto.coletor.view.ListaCargasActivity
import br.com.alvoto.coletor.view.OrdenacaoCarga
import erp.ServidorErp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Outgoing loads: menu -> list of loads and orders -> check of one order -> finish, partial save, cancel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so every row of the lists is laid out
class CargasTest {
    /**
     * The server is assigned in iniciar before each test, and Dispositivo is pointed at its port.
     */
    private lateinit var servidor: ServidorErp

    @Before
    fun iniciar() {
        servidor = ServidorErp.iniciar()
        Dispositivo.configurar(servidor.porta())
    }

    @After
    fun parar() = servidor.parar()

    /**
     * Only laid-out children are returned, not every adapter item, which is why the class asks for
     * a tall screen.
     */
    private fun linhas(rv: RecyclerView): List<View> = (0 until rv.childCount).map { rv.getChildAt(it) }
    private fun texto(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * Each row is reduced to the text after ": " in its label, for example "900/7001".
     */
    private fun pedidos(lista: Activity) =
        linhas(lista.findViewById(R.id.rv_cargas)).map { texto(it, R.id.lb_numero_carga_orcamento).substringAfter(": ") }
    /**
     * The row is matched on the "/order" suffix. first throws NoSuchElementException when no such
     * row is laid out.
     */
    private fun linhaDoPedido(lista: Activity, pedido: Int) =
        linhas(lista.findViewById(R.id.rv_cargas)).first { texto(it, R.id.lb_numero_carga_orcamento).endsWith("/$pedido") }

    /**
     * This returns the first card of the product. For a product with several lots, cartaoDoLote
     * picks the lot.
     */
    private fun cartao(conf: Activity, codigo: String) =
        linhas(conf.findViewById(R.id.rv_carga_pedido_items)).first { texto(it, R.id.lb_descricao_produto).startsWith("$codigo - ") }
    private fun cartaoDoLote(conf: Activity, codigo: String, lote: String) = linhas(conf.findViewById(R.id.rv_carga_pedido_items))
        .first { texto(it, R.id.lb_descricao_produto).startsWith("$codigo - ") && texto(it, R.id.lb_lote_pedido_codigo) == lote }
    private fun conferido(conf: Activity, codigo: String) = texto(cartao(conf, codigo), R.id.lb_conferido_pedido_valor)
    private fun clicar(conf: Activity, codigo: String, botao: Int) {
        cartao(conf, codigo).findViewById<View>(botao).performClick()
        // The condition is already true; the call only lets the screen handle the click before the
        // next assertion.
        Dispositivo.esperar { true }
    }

    /** Menu -> saída: the screen it opens, once loaded (the list with its rows, or the check with its cards). */
    private fun saida(menu: Activity): Activity {
        Dispositivo.esperar { menu.findViewById<View>(R.id.btnSaida).isEnabled }
        menu.findViewById<View>(R.id.btnSaida).performClick()
        val tela = Dispositivo.seguir()
        // From the menu, saída opens the list, or goes straight to the check when one is in
        // progress locally, as parcialRetomadaECancelamento shows. The list to wait on is chosen
        // by the screen type.
        val rv = tela.findViewById<RecyclerView>(if (tela is ListaCargasActivity) R.id.rv_cargas else R.id.rv_carga_pedido_items)
        Dispositivo.esperar { rv.childCount > 0 }
        return tela
    }

    private fun escolher(lista: Activity, pedido: Int): Activity {
        linhaDoPedido(lista, pedido).performClick()
        val conf = Dispositivo.seguir()
        // Choosing an order replaces the list with that order's check screen.
        assertTrue(conf is ConferenciaDePedidoActivity)
        Dispositivo.esperar { linhas(conf.findViewById(R.id.rv_carga_pedido_items)).isNotEmpty() }
        return conf
    }

    /** Types [linha] into the code field and presses Enter, as a wedge scanner does. */
    private fun digitar(conf: Activity, linha: String) {
        val ed = conf.findViewById<EditText>(R.id.ed_item_carga_pedido)
        ed.setText(linha)
        // A down and an up Enter event are sent, as a key-wedge scanner sends them after the code.
        ed.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        ed.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        Dispositivo.esperar { true }
    }

    /** Answers "Sim" to the question shown and returns its message. */
    private fun sim(): String {
        Dispositivo.esperar { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialogo = ShadowAlertDialog.getLatestAlertDialog()
        // The message is read before the click, because answering dismisses the dialog.
        val mensagem = shadowOf(dialogo).message.toString()
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return mensagem
    }

    private fun erro(): String {
        Dispositivo.esperar { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Errors come in a dialog with its own layout, so the text is read from
        // txtSysDialogMensagem rather than from the AlertDialog message.
        return ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.txtSysDialogMensagem).text.toString()
    }

    @Test
    fun conferenciaDePedidoDoMenuAoFim() {
        val menu = Dispositivo.entrar("joao", "1234")
        val lista = saida(menu)
        // joao works at branch 101: order 7003 (branch 102) is not listed
        assertEquals(listOf("900/7001", "900/7002", "901/7004"), pedidos(lista))
        // The toast comes from ListaCargasActivityViewModel's load, which counts the three rows
        // returned.
        assertEquals("Total de ítens encontrados: 3", ShadowToast.getTextOfLatestToast())

        lista.findViewById<View>(R.id.lista_cargas_pedidos_busca).performClick()
        // The main looper's clock is moved a second ahead, so that work the search button posts
        // with a delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val rv = lista.findViewById<RecyclerView>(R.id.rv_cargas)
        // This counts the rows the adapter reports: it starts at 3, filtering by 7001 removes 2 to
        // leave 1, and clearing the filter inserts them again to give 3. It checks that filtering
        // reports insertions and removals, not only a full change.
        var avisados = rv.adapter!!.itemCount // the rows the view is told of
        rv.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(i: Int, n: Int) { avisados += n }
            override fun onItemRangeRemoved(i: Int, n: Int) { avisados -= n }
        })
        lista.findViewById<EditText>(R.id.ed_filtro_orcamento).setText("7001")
        Dispositivo.esperar { true }
        assertEquals(listOf("900/7001"), pedidos(lista))
        assertEquals(1, avisados)
        lista.findViewById<EditText>(R.id.ed_filtro_orcamento).setText("")
        Dispositivo.esperar { true }
        assertEquals(3, avisados)
        lista.findViewById<EditText>(R.id.ed_filtro_cliente).setText("jose")
        Dispositivo.esperar { true }
        assertEquals(listOf("900/7002"), pedidos(lista))
        lista.findViewById<EditText>(R.id.ed_filtro_cliente).setText("")
        Dispositivo.esperar { true }
        assertEquals(3, pedidos(lista).size)
        lista.findViewById<View>(R.id.btn_menu_ordenacao_carga).performClick()
        // The menu item ids are the ordinals of OrdenacaoCarga, so this picks MAIOR_ORCAMENTO.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(OrdenacaoCarga.MAIOR_ORCAMENTO.ordinal, 0)
        Dispositivo.esperar { true }
        // This sorts by order number as an integer, highest first: 7004, 7002, 7001.
        assertEquals(listOf("901/7004", "900/7002", "900/7001"), pedidos(lista))

        val conf = escolher(lista, 7001)
        assertTrue(lista.isFinishing)
        val barra = conf.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_carga_pedido)
        Dispositivo.esperar { barra.subtitle?.endsWith("900/7001") == true }
        // This assumes the title is the toolbar's first child and the subtitle its second.
        val subtitulo = barra.getChildAt(1) as TextView  // the screen lets the subtitle take two lines
        assertEquals(listOf("Carga/Orçamento:\n900/7001", 2), listOf(subtitulo.text.toString(), subtitulo.maxLines))
        // Opening the check reserves the order on the server for joao and sets its status to
        // EM_CONFERENCIA.
        assertEquals("joao", servidor.pedidoEmUsoPor(900, 7001))
        assertEquals("EM_CONFERENCIA", servidor.statusPedido(900, 7001))

        digitar(conf, "2*7891000100015")              // EAN with a quantity
        assertEquals("2", conferido(conf, "10001"))
        digitar(conf, "999")
        assertEquals("Produto não encontrado!", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        digitar(conf, "7891000100039")                // a product with lots is read only by its lot label
        assertEquals("Produto não encontrado!", ShadowToast.getTextOfLatestToast())
        digitar(conf, "3*100038A1234")                // code+digit 100038, lot A1234
        assertEquals("3", conferido(conf, "10003"))
        assertEquals("A1234", texto(cartao(conf, "10003"), R.id.lb_lote_pedido_codigo))
        ShadowToast.reset()
        digitar(conf, "100038B5678")                  // a lot this order does not have
        assertEquals("Produto não encontrado!", ShadowToast.getTextOfLatestToast())
        assertEquals("3", conferido(conf, "10003"))
        // Each add button adds one unit: 10001 goes from 2 to 3, and 10003 from 3 to 4.
        clicar(conf, "10001", R.id.btn_card_adicionar_item_pedido)
        clicar(conf, "10003", R.id.btn_card_adicionar_item_pedido)
        assertEquals("3", conferido(conf, "10001"))
        assertEquals("4", conferido(conf, "10003"))

        clicar(conf, "10001", R.id.btn_editar_conferencia_item_pedido)
        val fm = (conf as FragmentActivity).supportFragmentManager
        Dispositivo.esperar { fm.findFragmentByTag("PopupConferencia") != null }
        val popup = (fm.findFragmentByTag("PopupConferencia") as DialogFragment).dialog!!
        val quantidade = popup.findViewById<EditText>(R.id.popupEditorQuantidade)
        // The popup starts with the current count. After it is laid out, its width shows the field
        // is not collapsed, and the 6 typed replaces the 3 rather than adding to it.
        assertEquals("3", quantidade.text.toString())
        Dispositivo.esperar { quantidade.isLaidOut }
        assertTrue(quantidade.width > 100)
        quantidade.setText("6")
        popup.findViewById<View>(R.id.popupConferenciaBtnOk).performClick()
        Dispositivo.esperar { true }
        assertEquals("6", conferido(conf, "10001"))

        conf.findViewById<View>(R.id.btn_concluir_conferencia_pedido).performClick()
        assertEquals("Confirma conferência?", sim())
        Dispositivo.esperar { conf.isFinishing }
        // On the server, lot counts are keyed by the lot argument, here "1001", not by the label
        // A1234. Finishing sets the status to CONFERIDO and releases the order.
        assertEquals(6.0, servidor.conferidoPedido(900, 7001, "10001"), 0.0)
        assertEquals(4.0, servidor.conferidoPedido(900, 7001, "10003", "1001"), 0.0)
        assertEquals("CONFERIDO", servidor.statusPedido(900, 7001))
        assertNull(servidor.pedidoEmUsoPor(900, 7001))
        // the local check is gone: saída opens the list again, without the order checked
        assertEquals(listOf("900/7002", "901/7004"), pedidos(saida(menu)))
    }

    @Test
    fun parcialRetomadaECancelamento() {
        val menu = Dispositivo.entrar("joao", "1234")
        var conf = escolher(saida(menu), 7002)
        // Each read of a package of 10 adds 10, so two reads give 20.
        digitar(conf, "17891000100029")               // package of 10
        digitar(conf, "17891000100029")
        assertEquals("20", conferido(conf, "10002"))
        // Clicking the unit label switches the card to EMB. The remove button then takes off one
        // package, so 20 becomes 10.
        clicar(conf, "10002", R.id.lb_item_unidade_volume_pedido)
        assertEquals("EMB", texto(cartao(conf, "10002"), R.id.lb_item_unidade_volume_pedido))
        clicar(conf, "10002", R.id.btn_card_remover_item_pedido)
        assertEquals("10", conferido(conf, "10002"))
        assertEquals("EMB", texto(cartao(conf, "10002"), R.id.lb_item_unidade_volume_pedido)) // kept on the redrawn card
        clicar(conf, "10002", R.id.btn_card_remover_item_pedido) // never below the first amount read
        assertEquals("10", conferido(conf, "10002"))
        // Clicking the label again switches back to single units, so add goes from 10 to 11.
        clicar(conf, "10002", R.id.lb_item_unidade_volume_pedido)
        clicar(conf, "10002", R.id.btn_card_adicionar_item_pedido)
        assertEquals("11", conferido(conf, "10002"))

        // A partial save sends 11, puts the order back to AG_CONFERENCIA and releases it.
        conf.findViewById<View>(R.id.btn_concluir_parcial_pedido).performClick()
        assertEquals("Confirma conferência parcial?", sim())
        Dispositivo.esperar { conf.isFinishing }
        assertEquals(11.0, servidor.conferidoPedido(900, 7002, "10002"), 0.0)
        assertEquals("AG_CONFERENCIA", servidor.statusPedido(900, 7002))
        assertNull(servidor.pedidoEmUsoPor(900, 7002))

        // listed again, marked as partly checked; its checked amount comes back from the server
        val lista = saida(menu)
        // The row of a partly checked order gets its own card color.
        assertEquals(Color.parseColor("#b1d2e4"),
            linhaDoPedido(lista, 7002).findViewById<CardView>(R.id.cartao_carga).cardBackgroundColor.defaultColor)
        conf = escolher(lista, 7002)
        // The resumed check starts from the 11 saved on the server, and one more read makes 12.
        assertEquals("11", conferido(conf, "10002"))
        digitar(conf, "7891000100022")
        assertEquals("12", conferido(conf, "10002"))
        // Back leaves the screen but keeps the local count of 12, which the menu then resumes.
        conf.onBackPressed()                          // the back key
        Dispositivo.esperar { conf.isFinishing }

        // a check in progress is resumed from the menu, with its local counts
        conf = saida(menu)
        assertTrue(conf is ConferenciaDePedidoActivity)
        assertEquals("12", conferido(conf, "10002"))
        // Cancelling asks first because there are unsaved counts. Afterwards the server keeps its
        // 11, the order is released, and saída opens the list again.
        conf.findViewById<View>(R.id.btn_cancelar_conferencia_pedido).performClick()
        assertEquals("Existem itens separados que não foram salvos. Confirma cancelamento?", sim())
        Dispositivo.esperar { conf.isFinishing }
        assertNull(servidor.pedidoEmUsoPor(900, 7002))
        assertEquals(11.0, servidor.conferidoPedido(900, 7002, "10002"), 0.0)
        assertTrue(saida(menu) is ListaCargasActivity)
    }

    @Test
    fun loteEditadoEProdutoSemDigitacao() {
        // maria opens order 7003, whose product 10003 has two lots, each shown on its own card.
        val conf = escolher(saida(Dispositivo.entrar("maria", "abcd")), 7003)
        fun lote(l: String) = cartaoDoLote(conf, "10003", l)
        // Adding once on each lot gives each a count of 1 before the edit.
        lote("B5678").findViewById<View>(R.id.btn_card_adicionar_item_pedido).performClick()
        lote("A1234").findViewById<View>(R.id.btn_card_adicionar_item_pedido).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        lote("A1234").findViewById<View>(R.id.btn_editar_conferencia_item_pedido).performClick()
        val fm = (conf as FragmentActivity).supportFragmentManager
        Dispositivo.esperar { fm.findFragmentByTag("PopupConferencia") != null }
        val popup = (fm.findFragmentByTag("PopupConferencia") as DialogFragment).dialog!!
        popup.findViewById<EditText>(R.id.popupEditorQuantidade).setText("2")
        popup.findViewById<View>(R.id.popupConferenciaBtnOk).performClick()
        Dispositivo.esperar { true }
        // the edit sets only that lot's count; the other lot keeps its own
        assertEquals(listOf("2", "1"), listOf("A1234", "B5678").map { texto(lote(it), R.id.lb_conferido_pedido_valor) })

        // Reading the code counts 1 for product 10006. Its add button is INVISIBLE, so its count
        // cannot be raised by hand.
        digitar(conf, "7891000100060")                // a product whose quantity may not be typed
        assertEquals("1", conferido(conf, "10006"))
        assertEquals(View.INVISIBLE, cartao(conf, "10006").findViewById<View>(R.id.btn_card_adicionar_item_pedido).visibility)
    }

    @Test
    fun cadaLoteLidoPelaSuaEtiqueta() {
        val conf = escolher(saida(Dispositivo.entrar("maria", "abcd")), 7003)
        // Each lot label counts only its own lot. The partial save then sends 1 for the lot keyed
        // "1002".
        digitar(conf, "100038A1234")
        digitar(conf, "100038B5678")
        assertEquals(listOf("1", "1"), listOf("A1234", "B5678").map { texto(cartaoDoLote(conf, "10003", it), R.id.lb_conferido_pedido_valor) })
        conf.findViewById<View>(R.id.btn_concluir_parcial_pedido).performClick()
        sim()
        Dispositivo.esperar { conf.isFinishing }
        assertEquals(1.0, servidor.conferidoPedido(901, 7003, "10003", "1002"), 0.0)
    }

    @Test
    fun pedidoEmUsoEExcessoRecusados() {
        val menu = Dispositivo.entrar("joao", "1234")
        val lista = saida(menu)
        // Order 7004 is reserved by maria on the server, so the error names it, the list stays
        // open, and OK closes the dialog.
        linhaDoPedido(lista, 7004).performClick()
        assertEquals("Carga [901]/Pedido [7004] em uso por outro usuário.", erro())
        assertFalse(lista.isFinishing)
        assertEquals("maria", servidor.pedidoEmUsoPor(901, 7004))
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btnSysDialogOk).performClick()

        // more than ordered (6) blocks finishing; nothing is sent
        val conf = escolher(lista, 7001)
        // The 7 read exceeds the 6 ordered, so finishing is refused. The server still has 0 for
        // the product, and joao keeps the reservation.
        digitar(conf, "7*7891000100015")
        assertEquals("7", conferido(conf, "10001"))
        conf.findViewById<View>(R.id.btn_concluir_conferencia_pedido).performClick()
        assertEquals("Existe produto que ultrapassa quantidade de conferência, favor ajustar!", erro())
        assertFalse(conf.isFinishing)
        assertEquals(0.0, servidor.conferidoPedido(900, 7001, "10001"), 0.0)
        assertEquals("joao", servidor.pedidoEmUsoPor(900, 7001))
    }
}
