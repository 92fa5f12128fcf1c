/*
 * Loads the list of loads and orders once, when the ViewModel is created, and keeps it in two
 * forms: the LiveData listaOriginal, which observers read, and the plain list listaFiltrada, which
 * filtering refills. The filter texts, the chosen sort and the selected row are held as LiveData
 * for the screen. reordenaLista sorts by ordenacaoCarga and writes the result into both lists.
 */
package br.com.alvoto.coletor.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.alvoto.coletor.casos_uso.carga.ObterListaDeCargasUseCase
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.helpers.ColetorUtils.muProgressTask
import br.com.alvoto.coletor.modelo.carga.CargaListagem

import javax.inject.Inject

class ListaCargasActivityViewModel @Inject constructor(
    private val obterListaDeCargasUseCase: ObterListaDeCargasUseCase,
) : ViewModel() {
    /**
     * The rows of the last search; the filter refills it from listaOriginal.
     */
    val listaFiltrada = ArrayList<CargaListagem>()
    /**
     * listaOriginal starts as null, so observers and reordenaLista see no list until the load in
     * init posts one.
     */
    var listaOriginal: MutableLiveData<List<CargaListagem>> =
        MutableLiveData<List<CargaListagem>>(null)

    /**
     * The filter texts start as empty strings rather than null.
     */
    var filtroFilial: MutableLiveData<String> = MutableLiveData("")
    var filtroCliente: MutableLiveData<String> = MutableLiveData("")
    var filtroOrcamento: MutableLiveData<String> = MutableLiveData("")
    var filtroNumeroCarga: MutableLiveData<String> = MutableLiveData("")

    /**
     * Until another sort is set, reordenaLista falls to its else branch and leaves the order as it
     * is.
     */
    var ordenacaoCarga: MutableLiveData<OrdenacaoCarga> = MutableLiveData(OrdenacaoCarga.NUNHUMA)

    var cargaSelecionada: MutableLiveData<CargaListagem?> = MutableLiveData(null)

    init {
        viewModelScope.muProgressTask {

            // Both lists receive the same rows, and the message counts every row returned. For
            // example, three orders give "Total de ítens encontrados: 3".
            val lista = obterListaDeCargasUseCase()
            listaFiltrada.clear()
            listaFiltrada.addAll(lista)
            // listaOriginal gets its own copy, so later changes to listaFiltrada do not alter it.
            listaOriginal.postValue(ArrayList(lista))

            ColetorUtils.exibeMensagem("Total de ítens encontrados: ${lista.size}")
        }
    }

    /**
     * Sorts listaOriginal by ordenacaoCarga; NUNHUMA keeps the order the server sent. Does nothing
     * before the list arrives.
     */
    fun reordenaLista() {
        val lista = listaOriginal.value ?: return
        // Each sort starts from the current listaOriginal, and Kotlin's sorts are stable, so rows
        // that tie keep the order of the previous sort.
        val ordenada = when (ordenacaoCarga.value) {
            OrdenacaoCarga.CLIENTE -> lista.sortedBy { it.nomeCliente }
            // The numbers are compared as integers through toInt, so 7004, 7002, 7001 come out in
            // that order. A value that is not a whole number throws NumberFormatException.
            OrdenacaoCarga.MAIOR_ORCAMENTO -> lista.sortedByDescending { it.numeroPedido.toInt() }
            OrdenacaoCarga.MENOR_ORCAMENTO -> lista.sortedBy { it.numeroPedido.toInt() }
            OrdenacaoCarga.MAIOR_CARGA -> lista.sortedByDescending { it.numeroCarga.toInt() }
            OrdenacaoCarga.MENOR_CARGA -> lista.sortedBy { it.numeroCarga.toInt() }
            // For loads 900 and 901, every order of 901 comes first. Within the same load, rows
            // are ordered by client name.
            OrdenacaoCarga.MAIOR_CARGA_CLIENTE -> lista.sortedWith(compareByDescending<CargaListagem> { it.numeroCarga.toInt() }.thenBy { it.nomeCliente })
            OrdenacaoCarga.MENOR_CARGA_CLIENTE -> lista.sortedWith(compareBy<CargaListagem> { it.numeroCarga.toInt() }.thenBy { it.nomeCliente })
            else -> lista
        }
        listaFiltrada.clear()
        listaFiltrada.addAll(ordenada)
        // setValue, unlike the postValue in init, notifies observers at once and must run on the
        // main thread.
        listaOriginal.value = ordenada
    }
}
