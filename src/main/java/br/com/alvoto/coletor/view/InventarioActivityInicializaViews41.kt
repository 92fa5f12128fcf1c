package br.com.alvoto.coletor.view

/**
 * No dispatcher switch here, unlike onItemSelected1, so it runs on the caller's context.
 */
suspend fun InventarioActivity.inicializaViews41() {
    atualizarListaToolBar()
}
