package br.com.alvoto.coletor.view

import androidx.recyclerview.widget.DiffUtil

/** usado para calcular diferenças entre itens em uma lista de itens da nota fiscal de entrada.*/
object NFItemDiffCallback : DiffUtil.ItemCallback<ItemNotaRunTime>() {
    /**
     * The same invoice item is the same row; any changed field makes its contents differ.
     */
    override fun areItemsTheSame(oldItem: ItemNotaRunTime, newItem: ItemNotaRunTime): Boolean {
        return oldItem.item.id == newItem.item.id
    }

    override fun areContentsTheSame(oldItem: ItemNotaRunTime, newItem: ItemNotaRunTime): Boolean {
        return oldItem == newItem
    }
}
