package br.com.alvoto.coletor.view

import br.com.alvoto.coletor.modelo.ProdutoInventariadoContado

suspend fun InventarioActivity.inicializaObserversTask(itemListaProdutosInventariadosListagem: ProdutoInventariadoContado) {

                // Throws if this product and lot no longer exist.
                val produtoInventariadoModificar = obterProdutoInventariadoContadoUseCase(itemListaProdutosInventariadosListagem.codigoProduto, itemListaProdutosInventariadosListagem.lote)!!
                // The count is reset to zero; the record itself stays stored.
                produtoInventariadoModificar.contadosColetor = 0F
                atualizarProdutoInventariadoContadoUseCase(produtoInventariadoModificar)

                // Filtered after saving, so the list shows the zero.
                filtraLista()
    }
