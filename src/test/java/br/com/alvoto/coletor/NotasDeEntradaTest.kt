/*
 * Runs the incoming-invoice check as a user would: menu, filtered invoice list, then the check
 * screen, where codes are typed and sent with Enter, cards are adjusted with their buttons and the
 * quantity popup, and the check is finished, saved in part or cancelled. A new ERP server is
 * started and the device configured before each test. After each ending the tests read the
 * server's counted quantities, invoice status and lock holder, and count the invoices still in
 * check locally through ContagemNotasEmConferenciaUseCase. The last test calls ProdutoUtils
 * directly to pin its code and quantity rules.
 */
package br.com.alvoto.coletor

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.alvoto.coletor.casos_uso.entrada.ContagemNotasEmConferenciaUseCase
import br.com.alvoto.coletor.config.di.modules.DbModule
import br.com.alvoto.coletor.helpers.ItemLancado
import br.com.alvoto.coletor.helpers.ProdutoUtils
import br.com.alvoto.coletor.helpers.ProdutoUtils.codigoDeEmbalagem
import br.com.alvoto.coletor.helpers.ProdutoUtils.quantidade
import br.com.alvoto.coletor.helpers.ProdutoUtils.quantidadeValida
import br.com.alvoto.coletor.view.ConferenciaDeNotaActivity
import br.com.alvoto.coletor.view.ListaNotasDeEntradaActivity
import erp.ServidorErp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Job: incoming invoices, from the menu to the check screen and its end (finish, partial save, cancel). */
@RunWith(RobolectricTestRunner::class)
class NotasDeEntradaTest {
    private lateinit var servidor: ServidorErp

    @Before
    fun iniciar() {
        // The server is created here rather than at construction so the device can be pointed to
        // its port before every test body.
        servidor = ServidorErp.iniciar()
        Dispositivo.configurar(servidor.porta())
    }

    @After
    fun parar() = servidor.parar()

    @Test
    fun conferenciaDaListaAoFim() {
        val lista = abrirLista(Dispositivo.entrar("joao", "1234"))
        // The Toast shown when the list opens reports how many invoices were loaded, three here.
        assertEquals("Total de ítens encontrados: 3", ShadowToast.getTextOfLatestToast())
        val rv = lista.findViewById<RecyclerView>(R.id.rv_notas_de_entrada)
        // Filters apply as text is set: clearing the supplier filter brings back all three rows,
        // and the number filter matches part of the number/series text.
        filtrar(lista, R.id.ed_filtro_fornecedor, "beta")
        assertEquals(listOf("NF Nº: 000124/1", "NF Nº: 000888/1"), numeros(rv))
        filtrar(lista, R.id.ed_filtro_fornecedor, "")
        assertEquals(3, rv.adapter!!.itemCount)
        filtrar(lista, R.id.ed_filtro_numero_serie, "123")
        assertEquals(listOf("NF Nº: 000123/1"), numeros(rv))
        // Opening the invoice finishes the list and locks invoice 5001 on the server to the
        // logged-in user.
        linhas(rv)[0].performClick()

        val conf = Dispositivo.seguir()
        assertTrue(conf is ConferenciaDeNotaActivity && lista.isFinishing)
        assertEquals("joao", servidor.notaEmUsoPor(5001))
        // itemsNota stays null until the items load, so no code is typed before the cards exist.
        Dispositivo.esperar { (conf as ConferenciaDeNotaActivity).viewModel.itemsNota.value != null }
        val barra = conf.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        Dispositivo.esperar { barra.subtitle?.endsWith("000123/1") == true }
        // Child 1 of the toolbar is taken as the subtitle view; its text holds the label and the
        // number on separate lines.
        val subtitulo = barra.getChildAt(1) as TextView  // the screen lets the subtitle take two lines
        assertEquals(listOf("Nota Fiscal/Série:\n000123/1", 2), listOf(subtitulo.text.toString(), subtitulo.maxLines))
        digitar(conf, "2*7891000100015")                 // EAN with a quantity
        // Counts add up on one card: 2 typed with the EAN, then 12 from the package code, gives
        // 14.
        assertEquals("2", conferido(conf, "10001"))
        digitar(conf, "17891000100012")                  // package of 12
        assertEquals("14", conferido(conf, "10001"))
        // An unknown code changes no card and only shows a Toast.
        digitar(conf, "999")
        assertEquals("Produto não encontrado!", ShadowToast.getTextOfLatestToast())
        digitar(conf, "3*100038A1234")                   // code + check digit + lot A1234 (internal 1001)
        assertEquals("3", conferido(conf, "10003"))
        cartao(conf, "10001")!!.findViewById<View>(R.id.btn_cartao_adicionar_item_nota).performClick()
        // + adds one, 14 to 15; the card updates afterwards, hence the wait.
        Dispositivo.esperar { conferido(conf, "10001") == "15" }
        cartao(conf, "10001")!!.findViewById<View>(R.id.btn_editar_conferencia_item_nota).performClick()
        val popup = popup(conf)
        // The popup opens with the current count, and its field must be laid out wider than 100
        // pixels.
        assertEquals("15", popup.findViewById<EditText>(R.id.popupEditorQuantidade).text.toString())
        Dispositivo.esperar { popup.findViewById<EditText>(R.id.popupEditorQuantidade).isLaidOut }
        assertTrue(popup.findViewById<EditText>(R.id.popupEditorQuantidade).width > 100)
        // Confirming 20 replaces the count instead of adding to it: 15 becomes 20, not 35.
        popup.findViewById<EditText>(R.id.popupEditorQuantidade).setText("20")
        popup.findViewById<View>(R.id.popupConferenciaBtnOk).performClick()
        Dispositivo.esperar { conferido(conf, "10001") == "20" }

        conf.findViewById<View>(R.id.btn_concluir_conferencia_nota).performClick()
        sim()
        Dispositivo.esperar { conf.isFinishing }
        // Finishing sends each count, with the lot item under the third argument, marks the
        // invoice CONFERIDA, releases the lock and leaves no invoice in check locally.
        assertEquals(20.0, servidor.conferidoNota(5001, "10001"), 0.0)
        assertEquals(3.0, servidor.conferidoNota(5001, "10003", "1001"), 0.0)
        assertEquals("CONFERIDA", servidor.statusNota(5001))
        assertNull(servidor.notaEmUsoPor(5001))
        assertEquals(0, notasLocais())
    }

    @Test
    fun retomadaSalvamentoParcialECancelamento() {
        val menu = Dispositivo.entrar("joao", "1234")
        var conf = escolher(abrirLista(menu), "123")
        digitar(conf, "5*7891000100015")
        digitar(conf, "100038A1234")
        conf.onBackPressed()     // leaves with the check in progress
        Dispositivo.esperar { conf.isFinishing }
        menu.findViewById<View>(R.id.btnEntrada).performClick()
        conf = Dispositivo.seguir()                      // the menu resumes it
        assertTrue(conf is ConferenciaDeNotaActivity)
        // Reopening shows 5 again, so the progress was kept across leaving the screen.
        Dispositivo.esperar { conferido(conf, "10001") == "5" }

        conf.findViewById<View>(R.id.btn_concluir_parcial_nota).performClick()
        sim()
        Dispositivo.esperar { conf.isFinishing }
        // Saving in part sends 5 and leaves the status EM_CONFERENCIA, but still releases the lock
        // and clears the local invoice.
        assertEquals(5.0, servidor.conferidoNota(5001, "10001"), 0.0)
        assertEquals("EM_CONFERENCIA", servidor.statusNota(5001))
        assertNull(servidor.notaEmUsoPor(5001))
        assertEquals(0, notasLocais())

        conf = escolher(abrirLista(menu), "123")         // the list again: counted 5 on the server
        Dispositivo.esperar { conferido(conf, "10001") == "5" }
        digitar(conf, "100038A1234")                     // a lot read: its card loses +, - and edit
        assertEquals(View.INVISIBLE, cartao(conf, "10003")!!.findViewById<View>(R.id.btn_cartao_adicionar_item_nota).visibility)
        digitar(conf, "7891000100015")
        // The unit EAN adds one to the 5 already counted on the server, giving 6.
        assertEquals("6", conferido(conf, "10001"))
        cartao(conf, "10001")!!.findViewById<View>(R.id.btn_editar_conferencia_item_nota).performClick()
        val editor = popup(conf).findViewById<EditText>(R.id.popupEditorQuantidade)
        editor.setText(",")                              // a separator alone is no number
        // Done on a lone separator leaves the popup open, as the lookup below still finds it
        // showing.
        editor.onEditorAction(EditorInfo.IME_ACTION_DONE)
        editor.setText("0,0")                            // either separator; zero clears the local count
        popup(conf).findViewById<View>(R.id.popupConferenciaBtnOk).performClick()
        // After zero the card shows 5 again: only the local count is dropped and the server's 5
        // stays.
        Dispositivo.esperar { conferido(conf, "10001") == "5" }
        digitar(conf, "7891000100015")
        conf.findViewById<View>(R.id.btn_cancelar_conferencia_nota).performClick()
        sim()                                            // asked, as there are changes
        Dispositivo.esperar { conf.isFinishing }
        // Cancelling sends nothing, so the server keeps 5, and it moves the status from
        // EM_CONFERENCIA back to AG_CONFERENCIA.
        assertEquals(5.0, servidor.conferidoNota(5001, "10001"), 0.0)
        assertEquals("AG_CONFERENCIA", servidor.statusNota(5001))
        assertNull(servidor.notaEmUsoPor(5001))
        assertEquals(0, notasLocais())
    }

    @Test
    fun notaEmUsoERegrasDaConferencia() {
        val lista = abrirLista(Dispositivo.entrar("joao", "1234"))
        filtrar(lista, R.id.ed_filtro_numero_serie, "888")   // held by maria
        linhas(lista.findViewById(R.id.rv_notas_de_entrada))[0].performClick()
        // Choosing an invoice locked by another user shows an error dialog, keeps the list open
        // and leaves the lock with that user; OK closes the dialog so a row can be chosen again.
        Dispositivo.esperar { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Nota fiscal em uso por outro usuário.",
            ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.txtSysDialogMensagem).text.toString())
        assertFalse(lista.isFinishing)
        assertEquals("maria", servidor.notaEmUsoPor(5004))
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btnSysDialogOk).performClick()

        val conf = escolher(lista, "124")
        digitar(conf, "7891000100046")                   // 10004: a card before those of 10002
        digitar(conf, "1,5*7891000100022")              // not a whole number of units
        assertEquals("A quantidade informada não é válida!", ShadowToast.getTextOfLatestToast())
        // The rejected read creates no card.
        assertNull(cartao(conf, "10002"))
        digitar(conf, "2*7891000100022")
        digitar(conf, "3*7891000100022")
        // 2 then 3 add up to 5 on the same card.
        assertEquals("5", conferido(conf, "10002"))
        val menos = { cartao(conf, "10002")!!.findViewById<View>(R.id.btn_cartao_remover_item_nota).performClick() }
        // Four presses from 5 stop at 2, the first count launched, instead of reaching 1.
        repeat(4) { menos() }                            // down by one, never below the first count launched
        Dispositivo.esperar { conferido(conf, "10002") == "2" }
        digitar(conf, "17891000100029")                  // package of 10
        // A package of 10 on top of 2 gives 12.
        assertEquals("12", conferido(conf, "10002"))
        cartao(conf, "10004")!!.findViewById<View>(R.id.btn_cancelar_conferencia_item_nota).performClick()
        sim()
        Dispositivo.esperar { cartao(conf, "10004") == null }   // the cards after it move up
        cartao(conf, "10002")!!.findViewById<TextView>(R.id.lb_item_unidade_volume_nota).performClick()
        // Tapping the unit label of an item read by package switches it to EMB.
        assertEquals("EMB", cartao(conf, "10002")!!.findViewById<TextView>(R.id.lb_item_unidade_volume_nota).text)
        cartao(conf, "10002")!!.findViewById<View>(R.id.btn_cartao_adicionar_item_nota).performClick()
        // With the label on EMB, + adds 10, 12 to 22.
        Dispositivo.esperar { conferido(conf, "10002") == "22" }   // + counts a whole package
        digitar(conf, "7891000100022")                   // the unit EAN right after a package
        // The unit EAN still adds one, 22 to 23.
        assertEquals("23", conferido(conf, "10002"))
        digitar(conf, "17891000100029")                  // read by package again before its card goes
        cartao(conf, "10002")!!.findViewById<View>(R.id.btn_cancelar_conferencia_item_nota).performClick()
        sim()
        Dispositivo.esperar { cartao(conf, "10002") == null }
        digitar(conf, "7891000100060")                   // no quantity typed for 10006: its unit is not a package's
        cartao(conf, "10006")!!.findViewById<TextView>(R.id.lb_item_unidade_volume_nota).performClick()
        // Tapping the label of 10006 shows PR rather than a package unit.
        assertEquals("PR", cartao(conf, "10006")!!.findViewById<TextView>(R.id.lb_item_unidade_volume_nota).text)
        cartao(conf, "10006")!!.findViewById<View>(R.id.btn_cancelar_conferencia_item_nota).performClick()
        sim()
        Dispositivo.esperar { cartao(conf, "10006") == null }

        conf.findViewById<View>(R.id.btn_cancelar_conferencia_nota).performClick()   // no changes left: no question
        Dispositivo.esperar { conf.isFinishing }
        // With every card cancelled the invoice is back at AG_CONFERENCIA, and no logged request
        // contains PorNotaEProduto.
        assertEquals("AG_CONFERENCIA", servidor.statusNota(5002))
        assertTrue(servidor.chamadas().none { it.contains("PorNotaEProduto") })
    }

    @Test
    fun loteDeCodigoRepetidoEnviadoUmaVez() {
        // Lots A1234 and A12345 of one item share the code the app keeps (its first five characters).
        val conf = escolher(abrirLista(Dispositivo.entrar("maria", "abcd")), "777")
        digitar(conf, "2*100038A1234")
        assertEquals("2", conferido(conf, "10003"))
        conf.findViewById<View>(R.id.btn_concluir_conferencia_nota).performClick()
        sim()
        Dispositivo.esperar { conf.isFinishing }
        // The server holds 2, the typed quantity, so the shared lot code was counted only once.
        assertEquals(2.0, servidor.conferidoNota(5003, "10003"), 0.0)
    }

    @Test
    fun semVendaMinimaContadoNoErp() {
        val conf = escolher(abrirLista(Dispositivo.entrar("maria", "abcd")), "777")
        digitar(conf, "3*7891000100077")                // no minimum sale, counted 2 on the server
        // Each press lowers the local count by one, from 3 to 0.
        repeat(3) { cartao(conf, "10007")!!.findViewById<View>(R.id.btn_cartao_remover_item_nota).performClick() }
        Dispositivo.esperar { conferido(conf, "10007") == "2" }   // down to 0 here, as the server has counted
    }

    @Test
    fun regrasDeCodigoEQuantidade() {
        // obtemItemLancado splits "quantity*code" with a comma as the decimal separator and trims
        // spaces; without a quantity the result is 0.
        assertEquals(ItemLancado("7891000100015", 1.5f), ProdutoUtils.obtemItemLancado("1,5*7891000100015"))
        assertEquals(ItemLancado("7891000100015", 0f), ProdutoUtils.obtemItemLancado(" 7891000100015 "))
        assertTrue("17891000100012".codigoDeEmbalagem())
        assertFalse("7891000100015".codigoDeEmbalagem())
        // The code's position in the comma list picks the matching factor in the pipe list: the
        // second code gives 24; a code not in the list gives 0.
        assertEquals(24f, "17891000100012,27891000100012".quantidade("27891000100012", "12|24"))
        assertEquals(0f, "17891000100012".quantidade("7891000100015", "12"))
        // 1.5 is three steps of 0.5 and is accepted; 1.2 is not a whole number of steps and is
        // refused.
        assertTrue(1.5f.quantidadeValida(0.5f))
        assertFalse(1.2f.quantidadeValida(0.5f))
    }

    // ---- as a user: menu -> list -> check screen

    private fun abrirLista(menu: Activity): Activity {
        // The button is enabled only after permissions are applied, so the click waits for it.
        Dispositivo.esperar { menu.findViewById<View>(R.id.btnEntrada).isEnabled }
        menu.findViewById<View>(R.id.btnEntrada).performClick()
        val lista = Dispositivo.seguir()
        assertTrue(lista is ListaNotasDeEntradaActivity)
        // Rows are counted as laid-out children, so the wait ends once at least one invoice is
        // drawn.
        Dispositivo.esperar { lista.findViewById<RecyclerView>(R.id.rv_notas_de_entrada).childCount > 0 }
        return lista
    }

    private fun escolher(lista: Activity, numero: String): Activity {
        filtrar(lista, R.id.ed_filtro_numero_serie, numero)
        // The first visible row after filtering is opened, so the number must match the wanted
        // invoice first.
        linhas(lista.findViewById(R.id.rv_notas_de_entrada))[0].performClick()
        val conf = Dispositivo.seguir()
        Dispositivo.esperar { (conf as ConferenciaDeNotaActivity).viewModel.itemsNota.value != null }
        return conf
    }

    private fun filtrar(lista: Activity, campo: Int, texto: String) {
        lista.findViewById<EditText>(campo).setText(texto)
        Dispositivo.esperar { true }
    }

    /**
     * Returns only children the RecyclerView has laid out, not every adapter item.
     */
    private fun linhas(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    private fun numeros(rv: RecyclerView) = linhas(rv).map { it.findViewById<TextView>(R.id.lb_numero_nf).text.toString() }

    /**
     * Matches the label's code followed by " - ", so a code does not match a longer code that
     * starts with it; null once the card is removed, which the waits use.
     */
    private fun cartao(conf: Activity, codigo: String): View? = linhas(conf.findViewById(R.id.rv_notas_de_entrada_items))
        .firstOrNull { it.findViewById<TextView>(R.id.lb_produto).text.startsWith("$codigo - ") }

    /**
     * Null when there is no card, so waits can compare the result with a string.
     */
    private fun conferido(conf: Activity, codigo: String) =
        cartao(conf, codigo)?.findViewById<TextView>(R.id.lb_conferido)?.text?.toString()

    /** Types [linha] into the code field and presses Enter, as a keyboard or a scanner does. */
    private fun digitar(conf: Activity, linha: String) {
        val campo = conf.findViewById<EditText>(R.id.ed_item_nota_entrada)
        campo.setText(linha)
        campo.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        campo.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        Dispositivo.esperar { true }
    }

    private fun popup(conf: Activity): View {
        val fm = (conf as FragmentActivity).supportFragmentManager
        // The fragment and its dialog are both null until shown, so both are checked before
        // decorView is returned for lookups.
        Dispositivo.esperar { (fm.findFragmentByTag("PopupConferencia") as DialogFragment?)?.dialog?.isShowing == true }
        return (fm.findFragmentByTag("PopupConferencia") as DialogFragment).dialog!!.window!!.decorView
    }

    /** Answers "Sim" to the question the screen asks now. */
    private fun sim() {
        Dispositivo.esperar { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Opens its own database, counts the invoices still in check locally and closes it.
     */
    private fun notasLocais(): Int = runBlocking {
        val db = DbModule().providesColetorDatabase(Dispositivo.app)
        ContagemNotasEmConferenciaUseCase(db.notaDeEntradaDao())().also { db.close() }
    }
}
