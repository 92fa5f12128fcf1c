package br.com.alvoto.coletor.view

import androidx.recyclerview.widget.DiffUtil
import br.com.alvoto.coletor.modelo.carga.CargaListagem

/** usado para calcular diferenças entre itens em uma lista de cargas e pedidos.*/
object CargaDiffCallback : DiffUtil.ItemCallback<CargaListagem>() {
    /**
     * One row per load and order pair (cargaPedido).
     */
    override fun areItemsTheSame(oldItem: CargaListagem, newItem: CargaListagem): Boolean {
        return oldItem.cargaPedido == newItem.cargaPedido
    }

    override fun areContentsTheSame(oldItem: CargaListagem, newItem: CargaListagem): Boolean {
        return oldItem == newItem
    }
}
