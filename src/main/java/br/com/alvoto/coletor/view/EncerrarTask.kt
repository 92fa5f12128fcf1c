package br.com.alvoto.coletor.view

suspend fun InventarioActivity.encerrarTask() {
    // This collector's counts are deleted before the screen closes.
    apagarTodosContadosColetorUseCase()
    finish()
}
