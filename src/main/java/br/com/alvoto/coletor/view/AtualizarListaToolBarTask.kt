package br.com.alvoto.coletor.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InventarioActivity.atualizarListaToolBarTask() {
    // The update finishes on the IO dispatcher before filtering starts on Main.
    withContext(Dispatchers.IO) { viewModel.atualizaLista(this@atualizarListaToolBarTask, false) }
    withContext(Dispatchers.Main) {
            filtraLista()
    }
}
