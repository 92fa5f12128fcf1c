/*
 * Backs a popup that edits a counted quantity. adiciona and remove step the text up or down by
 * quantidadeMinima and push it to quantidadeTexto so bound views refresh. salva parses the count
 * with the device locale and passes an accepted positive value to the listener. finalizado turns
 * true once a save is accepted or encerra is called.
 */
package br.com.alvoto.coletor.view

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.alvoto.coletor.helpers.ProdutoUtils
import br.com.alvoto.coletor.helpers.ProdutoUtils.quantidadeValida

import java.text.NumberFormat
import java.text.ParsePosition

class PopupEditarContadosInventarioViewModel(
    val listener: PopupEditarContadosInventario.PopupEditarContadosInventarioListener,
    var produtoDescricao: String,
    var quantidadeContada: String?,
    private val quantidadeMinima: Number
): ViewModel() {

    var quantidadeTexto = ObservableField<String>(quantidadeContada ?: "")
    var finalizado: MutableLiveData<Boolean> = MutableLiveData(false)
    var validaSalvar: MutableLiveData<Boolean> = MutableLiveData(false)

    fun salva(){
        // An empty entry, or text that is no number such as a lone separator, is zero. Parsing
        // follows the device locale, so the decimal separator depends on it.
        quantidadeContada = if (quantidadeContada.isNullOrEmpty()) "0" else quantidadeContada
        // parse reads only a leading number and ignores the rest, so "12abc" yields 12.
        var quantContada = NumberFormat.getInstance().parse(quantidadeContada, ParsePosition(0)) ?: 0

        if (quantContada.toFloat() > 0 && quantContada.toFloat().quantidadeValida(PopupEditarContadosInventario.quantidadeMinima.toFloat())) {
            this.listener.salvaAlteracoes(quantContada.toFloat())
            encerra()
        }
        // This is posted after every save attempt, accepted or not, and postValue delivers it
        // later on the main thread.
        validaSalvar.postValue(true)
    }

    fun encerra(){
        finalizado.value =  true
    }

    fun adiciona(){
        if(quantidadeContada.isNullOrEmpty()){
            quantidadeContada = "0"
        }
        val numero = NumberFormat.getInstance().parse(quantidadeContada, ParsePosition(0))
        var numeroFloat = numero?.toFloat() ?: 0f
        if (numeroFloat >= 0) {
            quantidadeContada =
                NumberFormat.getInstance().format(Math.round((1000 * (quantidadeMinima.toFloat() + numeroFloat))) / 1000.0f)
        }
        quantidadeTexto.set(quantidadeContada)

    }

    fun remove(){
        if(quantidadeContada.isNullOrEmpty()){
            quantidadeContada = "0"
        }
        val numero = NumberFormat.getInstance().parse(quantidadeContada, ParsePosition(0))
        var numeroFloat = numero?.toFloat() ?: 0F
        // A count below the minimum stays as it is, so 0.3 with a minimum of 0.5 is not reduced
        // and never turns negative.
        if (numeroFloat >= quantidadeMinima.toFloat()) {
            quantidadeContada =
                NumberFormat.getInstance().format(Math.round((1000 * (numeroFloat - quantidadeMinima.toFloat()))) / 1000.0f)
        }
        quantidadeTexto.set(quantidadeContada)
    }

}
