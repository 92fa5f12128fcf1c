package br.com.alvoto.coletor.view

import android.widget.ArrayAdapter
import android.widget.Spinner

import br.com.alvoto.coletor.modelo.Filial

suspend fun InventarioActivity.inicializaViews81(adapter: ArrayAdapter<String>, spinnerFilialInventario: Spinner) {
    val oidFilialPadraoUsuario: Int? = obterUsuarioLogadoUseCase.invoke()?.oidFilial
    // A null branch list leaves the adapter unchanged and selects nothing.
    obterFiliaisUseCase.invoke()?.forEachIndexed { index: Int, filial: Filial ->
        adapter.add("${filial.filial} - ${filial.nome}")
        // Matches codigo but filters by filial; with no default branch, no data loads.
        if (oidFilialPadraoUsuario != null && filial.codigo == oidFilialPadraoUsuario) {
            spinnerFilialInventario.setSelection(index)
            // postValue is used because it can be called from any thread.
            viewModel.codigoFilialFiltro.postValue(filial.filial)
            carregarDadosTela()
        }
    }
}
