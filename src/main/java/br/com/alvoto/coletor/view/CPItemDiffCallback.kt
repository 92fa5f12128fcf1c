package br.com.alvoto.coletor.view

import androidx.recyclerview.widget.DiffUtil

/** usado para calcular diferenças entre itens em uma lista de itens do pedido da carga.*/
object CPItemDiffCallback : DiffUtil.ItemCallback<ItemPedidoRuntime>() {
    /**
     * An order item and each of its lots are separate rows, so the lot is part of the key.
     */
    override fun areItemsTheSame(oldItem: ItemPedidoRuntime, newItem: ItemPedidoRuntime): Boolean {
        return oldItem.item.id == newItem.item.id && oldItem.lote?.id == newItem.lote?.id
    }

    override fun areContentsTheSame(oldItem: ItemPedidoRuntime, newItem: ItemPedidoRuntime): Boolean {
        return oldItem == newItem
    }
}
