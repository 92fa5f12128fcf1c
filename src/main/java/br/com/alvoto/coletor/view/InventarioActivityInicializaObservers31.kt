package br.com.alvoto.coletor.view

import br.com.alvoto.coletor.modelo.ProdutoInventariadoContado

suspend fun InventarioActivity.inicializaObservers31(contado: ProdutoInventariadoContado) {
    // Throws if no counted record exists for this product and lot.
    val produtoInventariadoModificar = obterProdutoInventariadoContadoUseCase.invoke(
            contado.codigoProduto,
            contado.lote
    )!!
    // Only naoExistente and the update date are copied; other stored fields stay as read.
    produtoInventariadoModificar.naoExistente = contado.naoExistente
    produtoInventariadoModificar.dataAtualizacao = contado.dataAtualizacao
    atualizarProdutoInventariadoContadoUseCase.invoke(produtoInventariadoModificar)
    filtraLista()
}
