package br.com.alvoto.coletor.view

/**
 * Not suspending; it only reapplies filtering without reloading the list.
 */
fun InventarioActivity.modalPerguntaUsarCacheOuSincronizar212() {
    filtraLista()
}
