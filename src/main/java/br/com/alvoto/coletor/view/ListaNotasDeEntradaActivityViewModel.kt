/*
 * Loads the incoming notes once, when the view model is created, inside muProgressTask on
 * viewModelScope. It keeps them as listaFiltrada and as a copy in listaOriginal. listaOriginal
 * starts null and is set with postValue, so observers receive it only later, and reading the
 * lateinit listaFiltrada before the load assigns it throws. The filters start empty and
 * notaSelecionada starts at -1.
 */
package br.com.alvoto.coletor.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.alvoto.coletor.casos_uso.entrada.ObterListaDeNotasDeEntradaUseCase
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.helpers.ColetorUtils.muProgressTask
import br.com.alvoto.coletor.modelo.entrada.NotaDeEntrada

import javax.inject.Inject

class ListaNotasDeEntradaActivityViewModel @Inject constructor(
    private val obterListaDeNotasDeEntradaUseCase: ObterListaDeNotasDeEntradaUseCase,
) : ViewModel() {
    lateinit var listaFiltrada: List<NotaDeEntrada>
    var listaOriginal: MutableLiveData<List<NotaDeEntrada>> =
        MutableLiveData<List<NotaDeEntrada>>(null)

    var filtroFilial: MutableLiveData<String> = MutableLiveData("")
    var filtroFornecedor: MutableLiveData<String> = MutableLiveData("")
    var filtroNumeroNota: MutableLiveData<String> = MutableLiveData("")

    var notaSelecionada: MutableLiveData<Int>? = MutableLiveData(-1)

    //TODO - Informar que o aplicativo não foi autenticado, para o usuário executar a autenticação.
    init {
        viewModelScope.muProgressTask {

            listaFiltrada = obterListaDeNotasDeEntradaUseCase()
            // Copying into a new ArrayList makes listaOriginal a different list object from
            // listaFiltrada.
            val listaOrig = ArrayList<NotaDeEntrada>()
            listaOrig.addAll(listaFiltrada)
            listaOriginal.postValue(listaOrig)

            ColetorUtils.exibeMensagem("Total de ítens encontrados: ${listaOrig.size}")
        }
    }
}
