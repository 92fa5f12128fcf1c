package br.com.alvoto.coletor.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InventarioActivity.onItemSelected1() {
    // The toolbar refresh runs on the IO dispatcher; the caller suspends until it finishes.
    withContext(Dispatchers.IO) {
        atualizarListaToolBar()
    }
}
