package br.com.alvoto.coletor.view

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun InventarioActivity.carregarDadosTelaTask() {

    val quantidade:Int = obterQuantidadeProdutosInventariadoContadosUseCase()
    // With nothing counted, nothing is lost, so the list reloads without asking.
    if (quantidade == 0) {

        // This refresh is launched rather than awaited, so the function returns before filtering.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { viewModel.atualizaLista(this@carregarDadosTelaTask, false) }
            withContext(Dispatchers.Main) {
                    filtraLista()
            }
        }

    }
    else {

        // Otherwise the user chooses, since reloading discards this collector's counts.
        modalPerguntaUsarCacheOuSincronizar("Deseja atualizar lista de itens e perder a contagem neste coletor?")

    }

}
