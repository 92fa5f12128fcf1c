package br.com.alvoto.coletor.view

import br.com.alvoto.coletor.helpers.ColetorDialogs

suspend fun InventarioActivity.inicializaViews31() {
    if (!verificaConectividadeUseCase.invoke()) {
        ColetorDialogs.exibeErro("O aplicativo encontra-se off-line")
    } else {
        // Reached only when connectivity succeeds; offline shows an error instead.
        encerrar()
    }
}
