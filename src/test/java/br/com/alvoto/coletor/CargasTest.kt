package br.com.alvoto.coletor

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.alvoto.coletor.view.ConferenciaDePedidoActivity
import br.com.alvoto.coletor.view.ListaCargasActivity
import erp.ServidorErp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CargasTest {
    private lateinit var servidor: ServidorErp

    @Before
    fun iniciar() {
        servidor = ServidorErp.iniciar()
        Dispositivo.configurar(servidor.porta())
    }

    @After
    fun parar() = servidor.parar()

    private fun linhas(rv: RecyclerView): List<View> = (0 until rv.childCount).map { rv.getChildAt(it) }

    private fun texto(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun cartao(conf: Activity, codigo: String): View? =
        linhas(conf.findViewById(R.id.rv_carga_pedido_items)).firstOrNull { texto(it, R.id.lb_descricao_produto).startsWith("$codigo - ") }

    private fun conferido(conf: Activity, codigo: String) = cartao(conf, codigo)?.let { texto(it, R.id.lb_conferido_pedido_valor) }

    private fun digitar(conf: Activity, linha: String) {
        val ed = conf.findViewById<EditText>(R.id.ed_item_carga_pedido)
        ed.setText(linha)
        ed.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        ed.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        Dispositivo.esperar { true }
    }

    private fun sim() {
        Dispositivo.esperar { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun conferenciaDePedidoDoMenuAoFim() {
        val menu = Dispositivo.entrar("joao", "1234")
        Dispositivo.esperar { menu.findViewById<View>(R.id.btnSaida).isEnabled }
        menu.findViewById<View>(R.id.btnSaida).performClick()
        val lista = Dispositivo.seguir()
        assertTrue(lista is ListaCargasActivity)
        val rv = lista.findViewById<RecyclerView>(R.id.rv_cargas)
        Dispositivo.esperar { rv.childCount > 0 }
        println("TOAST: " + ShadowToast.getTextOfLatestToast())
        println("LINHAS: " + linhas(rv).map { texto(it, R.id.lb_numero_carga_orcamento) + " " + texto(it, R.id.lb_cliente_carga) })
        lista.findViewById<View>(R.id.lista_cargas_pedidos_busca).performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        println("selectedView " + lista.findViewById<android.widget.Spinner>(R.id.sp_filtro_filial_carga).selectedView + " card " + lista.findViewById<View>(R.id.card_filtro_carga).height)
        lista.findViewById<EditText>(R.id.ed_filtro_orcamento).setText("7001")
        Dispositivo.esperar { true }
        println("7001: " + linhas(rv).map { texto(it, R.id.lb_numero_carga_orcamento) })
        lista.findViewById<EditText>(R.id.ed_filtro_orcamento).setText("")
        lista.findViewById<EditText>(R.id.ed_filtro_cliente).setText("jose")
        Dispositivo.esperar { true }
        println("jose: " + linhas(rv).map { texto(it, R.id.lb_numero_carga_orcamento) })
        lista.findViewById<EditText>(R.id.ed_filtro_cliente).setText("")
        Dispositivo.esperar { true }
        println("none: " + linhas(rv).map { texto(it, R.id.lb_numero_carga_orcamento) })
        lista.findViewById<View>(R.id.btn_menu_ordenacao_carga).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(br.com.alvoto.coletor.view.OrdenacaoCarga.MAIOR_ORCAMENTO.ordinal, 0)
        Dispositivo.esperar { true }
        println("maior: " + linhas(rv).map { texto(it, R.id.lb_numero_carga_orcamento) })
        linhas(rv).first { texto(it, R.id.lb_numero_carga_orcamento).endsWith("/7001") }.performClick()

        val conf = Dispositivo.seguir()
        assertTrue(conf is ConferenciaDePedidoActivity)
        println("lista finishing " + lista.isFinishing + " status " + servidor.statusPedido(900, 7001) + " uso " + servidor.pedidoEmUsoPor(900, 7001))
        Dispositivo.esperar { (conf as ConferenciaDePedidoActivity).viewModel.itemsPedido.value != null }
        Dispositivo.esperar { conferido(conf, "10001") != null }
        println("10001 start: " + conferido(conf, "10001") + " 10003: " + conferido(conf, "10003"))

        digitar(conf, "2*7891000100015")
        println("10001 after 2*EAN: " + conferido(conf, "10001"))
        digitar(conf, "7891000100992")
        println("10001 after other EAN: " + conferido(conf, "10001"))
        digitar(conf, "999")
        println("TOAST unknown: " + ShadowToast.getTextOfLatestToast())
        digitar(conf, "3*100038A1234")
        println("10003 after lot: " + conferido(conf, "10003"))
        digitar(conf, "100038B5678")
        println("TOAST lot B: " + ShadowToast.getTextOfLatestToast() + " 10003 " + conferido(conf, "10003"))
        cartao(conf, "10001")!!.findViewById<View>(R.id.btn_card_adicionar_item_pedido).performClick()
        Dispositivo.esperar { true }
        println("10001 after +: " + conferido(conf, "10001"))
        cartao(conf, "10003")!!.findViewById<View>(R.id.btn_card_adicionar_item_pedido).performClick()
        Dispositivo.esperar { true }
        println("10003 after +: " + conferido(conf, "10003"))
        cartao(conf, "10001")!!.findViewById<View>(R.id.btn_editar_conferencia_item_pedido).performClick()
        Dispositivo.esperar { (conf as FragmentActivity).supportFragmentManager.findFragmentByTag("PopupConferencia") != null }
        val popup = (conf as FragmentActivity).supportFragmentManager.findFragmentByTag("PopupConferencia") as DialogFragment
        val dv = popup.dialog!!.findViewById<EditText>(R.id.popupEditorQuantidade)
        println("popup qty " + dv.text)
        dv.setText("6")
        popup.dialog!!.findViewById<View>(R.id.popupConferenciaBtnOk).performClick()
        Dispositivo.esperar { true }
        println("10001 after popup: " + conferido(conf, "10001"))

        conf.findViewById<View>(R.id.btn_concluir_conferencia_pedido).performClick()
        sim()
        Dispositivo.esperar { conf.isFinishing }
        println("server 10001=" + servidor.conferidoPedido(900, 7001, "10001") + " 10003=" + servidor.conferidoPedido(900, 7001, "10003") +
                " lote1001=" + servidor.conferidoPedido(900, 7001, "10003", "1001") + " status " + servidor.statusPedido(900, 7001) + " uso " + servidor.pedidoEmUsoPor(900, 7001))
        println("CHAMADAS " + servidor.chamadas().joinToString("\n"))
    }
}
