package br.com.alvoto.coletor.view

suspend fun InventarioActivity.modalPerguntaUsarCacheOuSincronizar211() {
    // Suspends until atualizaLista completes, passing false and this activity.
    viewModel.atualizaLista(this, false)
}
