/*
 * Shows each order item under conference as a card in a RecyclerView, but every bind and refresh
 * reads the live list in viewModel.itemsPedido rather than the list given to the ListAdapter.
 * onBindViewHolder wires the card's buttons to view model actions that cancel, edit, add or remove
 * checked quantity, and add and remove then call atualizaCard to rebind that row. The holder's
 * bind fills texts and button visibility, and the adapter then colors the card by checked
 * progress. The EMB/UN unit choice is kept in each runtime item's unidadeCard, so it survives
 * rebinding and recycling.
 */
package br.com.alvoto.coletor.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import br.com.alvoto.coletor.R
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.helpers.ColetorUtils.toStringLocale
import br.com.alvoto.coletor.modelo.carga.ItemPedido

class ConferenciaDePedidoItemAdapter(private val viewModel: ConferenciaDePedidoAcitvityViewModel) :
    ListAdapter<ItemPedidoRuntime, ConferenciaDePedidoItemAdapter.CPItemViewHolder>(CPItemDiffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CPItemViewHolder {
        val adapterLayout =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.carga_card_item_pedido, parent, false)
        return CPItemViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: CPItemViewHolder, position: Int) {
        // The !! throws if the view model list has not been set, so the adapter must only get
        // items after itemsPedido holds a value.
        val lista = viewModel.itemsPedido.value!!
        // Guards against the adapter's list being longer than the view model list: with three
        // items, position 3 returns and the holder keeps whatever it showed before.
        if (position + 1 > lista.size)
            return
        val itemRT = lista[position]
        val item: ItemPedido = lista[position].item
        // A product whose digitarQuantidadeDeItensNoCaixa is 1 gets no edit, add or remove
        // actions, and its unit label cannot be toggled.
        val permiteDigitarQuantidade = item.produto.digitarQuantidadeDeItensNoCaixa != 1
        holder.btnCancelarConferencia.setOnClickListener { viewModel.cancelarConferencia(itemRT) }
        // Edit, add and remove actions are wired only for products where
        // digitarQuantidadeDeItensNoCaixa is not 1; bind hides their buttons on the others.
        if (permiteDigitarQuantidade) {
            holder.btnEditarConferencia.setOnClickListener { viewModel.editarConferencia(itemRT) }
            holder.btnAdicionarItem.setOnClickListener {
                // The flag is true only for products identifiable as a package while the card
                // shows EMB, so the view model can count the step in packages instead of units.
                viewModel.adicionaQuantidade(
                    itemRT, item.produto.identificado.comoEmbalagem && holder.lbUnidade.text == "EMB"
                )
                this.atualizaCard(itemRT)
            }
            holder.btnRemoverItem.setOnClickListener {
                // removeQuantidade reports whether anything changed, and the row is only rebound
                // in that case.
                if (viewModel.removeQuantidade(
                        itemRT,
                        item.produto.identificado.comoEmbalagem && holder.lbUnidade.text == "EMB"
                    )
                )
                    this.atualizaCard(itemRT)
            }
            holder.lbUnidade.setOnClickListener {
                if (item.produto.identificado.comoEmbalagem) {
                    // The toggle changes only unidadeCard and the label text without a rebind, and
                    // lbUnidade.text is what the add and remove handlers later compare with "EMB".
                    val unidadeAtual = lista[position].unidadeCard
                    if (unidadeAtual == "EMB")
                        lista[position].unidadeCard = "UN"
                    else
                        lista[position].unidadeCard = "EMB"
                    holder.lbUnidade.text = lista[position].unidadeCard
                }
            }
        } else
            holder.lbUnidade.setOnClickListener(null)
        holder.bind(lista[position], viewModel)
        val card = holder.itemView.findViewById<CardView>(R.id.cartao_item_pedido)
        // Only the ERP quantity decides complete or partial: with 10 ordered, ERP 10 is green, ERP
        // 4 is partial, and ERP 0 with 2 checked locally takes the third color.
        val conferido = itemRT.quantidadeConferidaERP >= item.quantidade
        val parcial = !conferido && itemRT.quantidadeConferidaERP > 0.0f
        if (conferido || parcial || itemRT.quantidadeConferidaLocal > 0.0f) {
            var color = when {
                conferido -> Color.parseColor("#b4e8c4")
                parcial -> Color.parseColor("#ccf4f0")
                else -> Color.parseColor("#b4dfe8")
            }
            card.setCardBackgroundColor(color)
        } else
            card.setCardBackgroundColor(ColetorUtils.defaultCardBg)
    }

    /**
     * Finds the item by equality in the view model list and asks the adapter to rebind that one
     * position.
     */
    fun atualizaCard(item: ItemPedidoRuntime) {
        val lista = viewModel.itemsPedido.value!!
        val position = lista.indexOf(item)
        notifyItemChanged(position)
    }

    class CPItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var itemAtual: ItemPedidoRuntime? = null

        private val produto: TextView = itemView.findViewById(R.id.lb_descricao_produto)
        private val conferido: TextView = itemView.findViewById(R.id.lb_conferido_pedido_valor)
        private val conferidoPrefixo: TextView = itemView.findViewById(R.id.lb_conferido_pedido_prefixo)
        private val conferidoERP: TextView = itemView.findViewById(R.id.lb_quantidade_pedido_valor)
        private val lbLotePedido: TextView = itemView.findViewById(R.id.lb_lote_pedido_codigo)
        val lbUnidade: TextView = itemView.findViewById(R.id.lb_item_unidade_volume_pedido)

        val btnCancelarConferencia: ImageView = itemView.findViewById(R.id.btn_cancelar_conferencia_item_pedido)
        val btnEditarConferencia: ImageView = itemView.findViewById(R.id.btn_editar_conferencia_item_pedido)
        val btnAdicionarItem: ImageView = itemView.findViewById(R.id.btn_card_adicionar_item_pedido)
        val btnRemoverItem: ImageView = itemView.findViewById(R.id.btn_card_remover_item_pedido)

        @SuppressLint("SetTextI18n")
        fun bind(item: ItemPedidoRuntime, viewModel: ConferenciaDePedidoAcitvityViewModel) {
            itemAtual = item
            // The view model parameter "S" picks the long description, and any other value picks
            // the short one.
            val descricaoProduto = when (viewModel.paramUtilizarDescricaoLonga) {
                "S" -> item.item.produto.descricaoLonga
                else -> item.item.produto.descricao
            }
            produto.text =  "${item.item.produto.codigo} - $descricaoProduto"
            val permiteDigitarQuantidade = item.item.produto.digitarQuantidadeDeItensNoCaixa != 1

            val lbLoteLabel = this.itemView.findViewById<TextView>(R.id.lb_lote_pedido)
            if (item.lote != null) {
                lbLotePedido.visibility = View.VISIBLE
                lbLoteLabel.visibility = View.VISIBLE
                lbLotePedido.text = item.lote.lote
            } else {
                // INVISIBLE rather than GONE keeps the card layout the same size whether or not a
                // lot exists.
                lbLotePedido.visibility = View.INVISIBLE
                lbLoteLabel.visibility = View.INVISIBLE
            }

            // bind must set these every time, because recycled holders can come from items with
            // the opposite permission.
            val visibilidadeEdicao = if (permiteDigitarQuantidade) View.VISIBLE else View.INVISIBLE
            btnEditarConferencia.visibility = visibilidadeEdicao
            btnAdicionarItem.visibility = visibilidadeEdicao
            btnRemoverItem.visibility = visibilidadeEdicao

            // The total checked adds ERP and local counts, so 6 from ERP and 2 local give 8.
            val qtdeTotalConferida = item.quantidadeConferidaERP + item.quantidadeConferidaLocal
            val volume = getVolumeDoItem(item, qtdeTotalConferida)

            lbUnidade.text = item.unidadeCard
            btnCancelarConferencia.visibility = View.VISIBLE
            if(item.lote != null)
                conferidoERP.text = item.lote.quantidade.toStringLocale()
            else
                conferidoERP.text = item.quantidade.toStringLocale()

            // When a volume exists, the label reads as checked units over volumes, so 8 units with
            // a minimum sale of 4 gives "8/2".
            if(volume.isNotEmpty()) {
                conferidoPrefixo.setText(R.string.conteudo_vol_label)
                conferido.text =
                    "${(item.quantidadeConferidaERP + item.quantidadeConferidaLocal).toStringLocale()}/${volume}"
            } else {
                conferidoPrefixo.setText(R.string.conteudo_label)
                conferido.text =
                    (item.quantidadeConferidaERP + item.quantidadeConferidaLocal).toStringLocale()
            }
        }

        // Quantity checked expressed in minimum-sale units; empty when that unit is not meaningful
        private fun getVolumeDoItem(item: ItemPedidoRuntime, conferido : Float) : String {
            var volume = ""
            var qtdeMin = item.item.produto.quantidadeMinimaVenda
            // The volume is conferido divided by qtdeMin, so 8 checked with a minimum of 4 gives
            // 2. A minimum of 0 or 1, or nothing checked, leaves the string empty, and the card
            // shows the plain count.
            if (qtdeMin > 0.0f  && qtdeMin != 1.0f  && conferido > 0.0f)
                volume = (conferido / qtdeMin).toStringLocale()
            return volume
        }
    }
}
