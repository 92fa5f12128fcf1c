package br.com.alvoto.coletor.view

import br.com.alvoto.coletor.modelo.carga.ItemPedido
import br.com.alvoto.coletor.modelo.carga.LotePedido

/**
 * Objeto para exibir apenas as informações corretas do item na tela. Vale lembrar que se for lote
 * deverá ser as informações do lote e o item será apenas o pai.
 */
data class ItemPedidoRuntime(
    val item: ItemPedido,
    val lote: LotePedido? = null,
    var unidadeCard: String,
) {
    /**
     * With a lote set, the conferred quantities come from the lote; primeiraQuantidadeLancada and
     * quantidade always come from the parent item.
     */
    val quantidadeConferidaLocal: Float
        get() = this.lote?.quantidadeConferidaLocal ?: this.item.quantidadeConferidaLocal

    val quantidadeConferidaERP: Float
        get() = this.lote?.quantidadeConferidaERP ?: this.item.quantidadeConferidaERP

    val primeiraQuantidadeLancada: Float
        get() = this.item.primeiraQuantidadeLancada

    val quantidade: Float
        get() = this.item.quantidade

}
