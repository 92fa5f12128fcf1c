/*
 * Shows inventory products as cards in a RecyclerView and narrows them by count status, batch and
 * scanned barcode. The filter reads the view model's listaOriginal and filter values in
 * performFiltering, which Filter runs on a worker thread. publishResults then refills the view
 * model's listaFiltrada and passes the same list to adicionaLista, which replaces the adapter
 * contents and scrolls to the top. Each view holder reports edits, deletions and "não existente"
 * toggles back through view model fields and LiveData. It names the item by
 * absoluteAdapterPosition, so listaFiltrada must keep the same order as the adapter's list.
 */
package br.com.alvoto.coletor.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import br.com.alvoto.coletor.R
import br.com.alvoto.coletor.modelo.ProdutoInventariadoContado

import java.text.NumberFormat

/**
 * parent is used only to scroll back to the first card after each list replacement.
 */
class InventarioAdapter(
    private val viewModel: InventarioActivityViewModel,
    private val parent: RecyclerView,
) : ListAdapter<ProdutoInventariadoContado, InventarioAdapter.InventarioViewHolder>(InventarioDiffCallBack),
    Filterable {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InventarioViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.inventario_item_card, parent, false)
        return InventarioViewHolder(view,viewModel)
    }

    override fun onBindViewHolder(holder: InventarioViewHolder, position: Int) {

        val item = getItem(position)
        // The bound item must exist in listaProdutosInventario with the same codigoProduto and
        // loteInterno, otherwise the !! below throws NullPointerException.
        val produto = viewModel.listaProdutosInventario.find { it.codigoProduto == item.codigoProduto && it.loteInterno == item.loteInterno }
        // Editing is turned off only when digitarQuantidadeItensNoCaixa equals 1; for example 0 or
        // 2 leaves the edit button active.
        val permiteEditar = produto!!.digitarQuantidadeItensNoCaixa!=1
        holder.bind(item,permiteEditar,viewModel)
    }

    fun adicionaLista(listaDeProdutos: List<ProdutoInventariadoContado>) {
        // Submitting null first empties the list, so the new contents replace the old rather than
        // being matched item by item. Each submit notifies the removed or inserted items itself.
        submitList(null)
        submitList(listaDeProdutos)
        val layoutManager = parent.layoutManager
        // With no layout manager attached nothing scrolls.
        layoutManager?.scrollToPosition(0)
    }

    class InventarioViewHolder(itemView: View, viewModel: InventarioActivityViewModel) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Holds the item from the last bind, so the edit click sends the card's current product;
         * it stays null until the first bind, and a click before that does nothing.
         */
        private var produtoSelecionado: ProdutoInventariadoContado? = null
        private val codigoDescricaoProduto: TextView =
            itemView.findViewById(R.id.CodigoDescricaoProduto)
        private val codigoBipado: TextView = itemView.findViewById(R.id.CodigoBipadoValue)
        private val lote: TextView = itemView.findViewById(R.id.LoteValue)
        private val contadosErp: TextView = itemView.findViewById(R.id.ContadosErpValue)
        private val contadosColetor: TextView = itemView.findViewById(R.id.ContadosColetorValue)
        private val naoExistente: Switch = itemView.findViewById(R.id.switchNaoExistente)
        private val editBtn: ImageView = itemView.findViewById(R.id.editItemIventario)
        private val deleteBtn: ImageView = itemView.findViewById(R.id.deleteItemIventario)

        init {

            // Installed here so the switch reacts even before the first bind; bind removes and
            // reinstalls it around its own state change.
            setupListener(viewModel)

            editBtn.setOnClickListener {
                produtoSelecionado?.let {
                    // Set before the LiveData value because setValue notifies active observers at
                    // once, so the position is already current when they run.
                    viewModel.posicaoProdutoSelecionado= absoluteAdapterPosition
                    viewModel.produtoSelecionado.value = it
                }
            }

            deleteBtn.setOnClickListener {
                showDeleteDialog(itemView.context) {
                    // The position is read when "Sim" is pressed, and postValue delivers it later
                    // on the main thread.
                    viewModel.posicaoProdutoApagarContados.postValue(absoluteAdapterPosition)
                }
            }
        }

        /**
         * onConfirm runs only for "Sim"; "Não" just closes the dialog.
         */
        private fun showDeleteDialog(context: Context, onConfirm: () -> Unit) {
            AlertDialog.Builder(context).apply {
                setMessage("Confirma operação?")
                setTitle("Apagar Quantidade Contadas no Coletor")
                setPositiveButton("Sim") { dialog, _ ->
                    onConfirm()
                    dialog.dismiss()
                }
                setNegativeButton("Não") { dialog, _ ->
                    dialog.dismiss()
                }
            }.create().show()
        }

        @SuppressLint("SetTextI18n")
        fun bind(produto: ProdutoInventariadoContado, permiteEditar: Boolean,viewModel: InventarioActivityViewModel) {
            produtoSelecionado = produto

            @SuppressLint("SetTextI18n")
            val descricaoProduto: String? =
                if (viewModel.paramUtilizarDescricaoLonga == "S") {
                    produto.descricaoProdutoLonga
                } else {
                    produto.descricaoProduto
                }
            // A null description is concatenated as the text "null", giving for example "123 -
            // null".
            codigoDescricaoProduto.text = produto.codigoProduto  + " - " + descricaoProduto
            codigoBipado.text = produto.codigoBipado
            lote.text = produto.lote
            contadosErp.text =
                NumberFormat.getInstance().format((Math.round(produto.contadosErp * 1000)/1000F))
            contadosColetor.text =
                NumberFormat.getInstance().format((Math.round(produto.contadosColetor * 1000)/1000F))
            // Detached first so restoring the bound state does not fire the listener and write a
            // toggle back into the view model.
            naoExistente.setOnCheckedChangeListener(null)
            naoExistente.isChecked = produto.naoExistente
            setupListener(viewModel)
            if (permiteEditar){
                editBtn.isEnabled = true
                editBtn.alpha = 1F
            } else{
                editBtn.isEnabled = false
                // Dimmed to show the button is disabled while still visible.
                editBtn.alpha = 0.3F
            }
        }

        // O listener é removido enquanto o estado do switch é alterado por código e recolocado em seguida
        private fun setupListener(viewModel: InventarioActivityViewModel)
        {
            naoExistente.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Marking as non-existent is refused when either count is above zero; for
                    // example contadosColetor 0.5 shows the alert. Unchecking is never refused.
                    if (viewModel.listaFiltrada[absoluteAdapterPosition].contadosColetor > 0F || viewModel.listaFiltrada[absoluteAdapterPosition].contadosErp > 0F) {
                        val builder = AlertDialog.Builder(itemView.context)
                        val alert = builder.create()
                        alert.setTitle("Alerta")
                        alert.setMessage("Não é possível marcar produto com quantidade > 0 contada.")
                        alert.show()
                        // The switch is turned back off with the listener detached, so the refused
                        // change is not recorded, then the listener is reinstalled.
                        naoExistente.setOnCheckedChangeListener(null)
                        naoExistente.isChecked = false
                        setupListener(viewModel)
                        return@setOnCheckedChangeListener

                    }
                }

                // The listener stays detached while the view model is updated. The item in
                // listaFiltrada is changed in place, and the position is stored before the
                // LiveData value so observers see both.
                naoExistente.setOnCheckedChangeListener(null)
                viewModel.posicaoProdutoNaoExistenteSelecionado= absoluteAdapterPosition
                viewModel.listaFiltrada[absoluteAdapterPosition].naoExistente=isChecked
                viewModel.produtoNaoExistenteSelecionado.value=viewModel.listaFiltrada[absoluteAdapterPosition]
                setupListener(viewModel)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * "1" keeps items counted in ERP or collector or marked non-existent, and "2" keeps
             * items with both counts zero and not marked. Any other value, including the text
             * "null" from a null filter value, keeps everything.
             */
            private fun _resolveFiltroContados(produto: ProdutoInventariadoContado, constraint: CharSequence): Boolean {
                return when (constraint) {
                    "1" -> produto.contadosErp > 0F || produto.contadosColetor > 0F || produto.naoExistente
                    "2" -> produto.contadosErp == 0F && produto.contadosColetor == 0F && produto.naoExistente==false
                    else -> true
                }
            }

            private fun _resolveFiltroLote(lote: String): Boolean {
                // Only an empty filter value disables this check; otherwise the item's trimmed
                // batch must equal the filter value exactly.
                return if (viewModel.filtroLote.value!="") {
                    lote.trim() == viewModel.filtroLote.value
                } else {
                    true
                }
            }

            private fun _resolveFiltroCodigoBarras(produto: ProdutoInventariadoContado, codigoBarras: String): Boolean {
                return if (viewModel.filtroCodigoBarras.value=="") {
                    true
                } else {
                    // The barcode is resolved once per item, and the first element of the returned
                    // pair is used as an index into listaProdutosInventario, with a negative value
                    // meaning not found.
                    val posicaoProduto = viewModel.identificarProdutoListaInventariados(codigoBarras).first
                    if (posicaoProduto < 0) {
                        // An unknown barcode lets no item through.
                        false
                    } else {
                        // Only the product the barcode resolves to, same code and internal batch,
                        // passes.
                        if ((viewModel.listaProdutosInventario[posicaoProduto].codigoProduto == produto.codigoProduto) &&
                            (viewModel.listaProdutosInventario[posicaoProduto].loteInterno == produto.loteInterno)
                        ) {
                            true
                        } else {
                            false
                        }
                    }
                }
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val resultString = constraint?.toString() ?: ""
                val searchChars = resultString.trim()
                val listaResultante: MutableList<ProdutoInventariadoContado> = mutableListOf()

                // listaOriginal must be non-null here, and an item is kept only when all three
                // checks pass.
                viewModel.listaOriginal.value!!.filter {
                    val isMatchContados = _resolveFiltroContados(it,viewModel.filtroContados.value.toString())
                    val isMatchLote = _resolveFiltroLote(it.lote)
                    val isMatchCodBarras = _resolveFiltroCodigoBarras(it,viewModel.filtroCodigoBarras.value.toString())
                    isMatchContados && isMatchLote && isMatchCodBarras
                }.forEach { produto ->
                    listaResultante.add(produto)
                }

                val itemFilter = FilterResults()
                // distinct drops entries that are equal by equals, then the newest dataAtualizacao
                // comes first.
                val listaFinal = listaResultante.distinct().sortedByDescending { it.dataAtualizacao }

                itemFilter.values = listaFinal

                return itemFilter
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Null results or values leave both the view model list and the adapter unchanged.
                results?.values?.let { listaFinal ->
                    // Refilled in place on the UI thread, together with the adapter, so the switch
                    // listener reads the items the cards show.
                    viewModel.listaFiltrada.clear()
                    (listaFinal as List<ProdutoInventariadoContado>).forEach {
                        viewModel.listaFiltrada.add(it)
                    }
                    adicionaLista(listaFinal)
                }
            }
        }
    }
}
