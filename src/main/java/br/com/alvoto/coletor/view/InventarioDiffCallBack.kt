package br.com.alvoto.coletor.view

import androidx.recyclerview.widget.DiffUtil
import br.com.alvoto.coletor.modelo.ProdutoInventariadoContado

/** usado para calcular diferenças entre itens em uma lista de produtos inventariados.*/
object InventarioDiffCallBack : DiffUtil.ItemCallback<ProdutoInventariadoContado>() {
    /**
     * A product and lot pair is one row, the same key the adapter uses to find the product.
     */
    override fun areItemsTheSame(oldItem: ProdutoInventariadoContado, newItem: ProdutoInventariadoContado): Boolean {
        return oldItem.codigoProduto == newItem.codigoProduto && oldItem.loteInterno == newItem.loteInterno
    }

    override fun areContentsTheSame(oldItem: ProdutoInventariadoContado, newItem: ProdutoInventariadoContado): Boolean {
        return oldItem == newItem
    }
}
