package br.com.alvoto.coletor.view

import androidx.recyclerview.widget.DiffUtil
import br.com.alvoto.coletor.modelo.entrada.NotaDeEntrada

/** usado para calcular diferenças entre itens em uma lista de notas fiscais de entrada.*/
object NFDiffCallback : DiffUtil.ItemCallback<NotaDeEntrada>() {
    /**
     * Notes count as the same item only when equals() holds, so any changed field is treated as a
     * different item.
     */
    override fun areItemsTheSame(oldItem: NotaDeEntrada, newItem: NotaDeEntrada): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: NotaDeEntrada, newItem: NotaDeEntrada): Boolean {
        return oldItem.codigo === newItem.codigo
    }
}
