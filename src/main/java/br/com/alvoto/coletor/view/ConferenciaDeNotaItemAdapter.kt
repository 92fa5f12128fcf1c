/*
 * Shows the checked items of an inbound note as cards in a RecyclerView, keeping its own list of
 * ItemNotaRunTime wrappers alongside the ListAdapter. inicializaLista must run first: it fills
 * that list with items that have any checked quantity and submits it. After that, adicionaCard,
 * removeCard and atualizaCard edit the same list and notify the affected positions themselves.
 * onBindViewHolder wires the card buttons to the view model, lets the holder fill the texts, then
 * colors the card by how much the ERP and local checks cover. The unit label on a card is display
 * state stored in the wrapper, and it also tells the view model whether a tap counts packages.
 */
package br.com.alvoto.coletor.view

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
import br.com.alvoto.coletor.modelo.entrada.ItemNotaDeEntrada

class ConferenciaDeNotaItemAdapter(
    private val viewModel: ConferenciaDeNotaAcitvityViewModel
) : ListAdapter<ItemNotaRunTime, ConferenciaDeNotaItemAdapter.NFItemViewHolder>(NFItemDiffCallback) {
    /**
     * Set only by inicializaLista, so any bind or card method called before it throws because the
     * property is still uninitialized. Positions in this list match adapter positions, since each
     * change notifies the matching index.
     */
    private lateinit var lista : ArrayList<ItemNotaRunTime>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NFItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.nota_de_entrada_card_item, parent, false
        )
        return NFItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: NFItemViewHolder, position: Int) {
        // Skips a position the list does not hold yet, leaving the holder with whatever it showed
        // before.
        if (lista.size < (position + 1)) return

        val item = lista[position].item
        val digitarQuantidadeDeItensNoCaixa = item.produto.digitarQuantidadeDeItensNoCaixa

        // When digitarQuantidadeDeItensNoCaixa is 1, the edit, add, remove and unit-toggle
        // listeners are cleared, so a recycled holder does not act on the item it showed before.
        val permiteDigitarQuantidade =
            digitarQuantidadeDeItensNoCaixa != 1

        holder.btnCancelarConferencia.setOnClickListener {
            viewModel.cancelaConferencia(item)
        }

        if (permiteDigitarQuantidade) {
            holder.btnEditarConferencia.setOnClickListener {
                viewModel.editarConferencia(item)
            }

            holder.btnAdicionarItem.setOnClickListener {
                // The label shown at tap time, which bind set, decides whether one tap counts as a
                // package. The card is then rebound to show the new totals and color.
                viewModel.adicionaQuantidade(item, embalagem(item, holder))
                this.atualizaCard(item)
            }

            holder.btnRemoverItem.setOnClickListener {
                // Rebinds only when the view model reports a change, so a refused removal leaves
                // the card as it was.
                if (viewModel.removeQuantidade(item, embalagem(item, holder)))
                    this.atualizaCard(item)
            }

            /**
             * para item que pode ser embalado, permite apresentar a unidade com o rotulo do conteúdo da embalagem ou
             * o rotulo da embalagem, EMB (embalagem)
             */
            holder.lbUnidade.setOnClickListener {
                // Read at the tap: a card removed above moves this one without binding it again.
                val position = holder.bindingAdapterPosition
                val permiteEditar = item.produto.digitarQuantidadeDeItensNoCaixa != 1
                if (permiteEditar) {
                    val permiteAlterarEmbalagem = item.produto.identificado.comoEmbalagem
                    if (permiteAlterarEmbalagem) {
                        // Stored in the wrapper rather than only on the view, so the rebind after
                        // an add or remove, and scrolling back, keep the chosen label. Example:
                        // with unit UN the card starts on EMB, a tap shows UN(s), and the next tap
                        // shows EMB again.
                        if (lista[position].unidadeCard == "EMB") {
                            lista[position].unidadeCard = item.unidadeMedida + "(s)"
                        } else {
                            lista[position].unidadeCard = "EMB"
                        }
                        holder.lbUnidade.text = lista[position].unidadeCard
                    }
                }
            }

        } else {
            holder.btnEditarConferencia.setOnClickListener(null)
            holder.btnAdicionarItem.setOnClickListener(null)
            holder.btnRemoverItem.setOnClickListener(null)
            holder.lbUnidade.setOnClickListener(null)
        }

        holder.bind(lista[position], viewModel)
        val card = holder.itemView.findViewById<CardView>(R.id.cartao_item_nota)

        // The ERP quantity decides first, and the local quantity counts only when ERP has nothing.
        // Example: with quantidade 10, ERP 4 is partial, ERP 10 is total, and ERP 0 with local 3
        // is local. A quantidade of 0 counts as total even with nothing checked.
        var conferidoTotal = item.quantidadeConferidaERP >= item.quantidade
        var conferidoParcial = !conferidoTotal && item.quantidadeConferidaERP > 0f
        var conferidoLocal = false
        if (!conferidoTotal && !conferidoParcial) {
            conferidoLocal = item.quantidadeConferidaLocal > 0f
        }

        if (!conferidoTotal && !conferidoParcial && !conferidoLocal) {
            // Reached by cards added through adicionaCard with nothing checked, since
            // inicializaLista filters those items out.
            card.setCardBackgroundColor(ColetorUtils.defaultCardBg)
        } else {
            val cor =
                if (conferidoTotal)
                    "#b4e8c4"
                else if (conferidoParcial)
                    "#ccf4f0"
                else // || conferidoLocal
                    "#b4dfe8"

            card.setCardBackgroundColor(Color.parseColor(cor))
        }
    }

    /**
     * True only for a packable product whose card currently shows EMB; a label ending in (s), or a
     * product that is not packable, counts units.
     */
    private fun embalagem(item: ItemNotaDeEntrada, holder: NFItemViewHolder): Boolean {
        return item.produto.identificado.comoEmbalagem && holder.lbUnidade.text == "EMB"
    }

    /**
     * Packable products start on the package label; others show their plain unit, without the (s)
     * suffix that the toggle adds.
     */
    private fun novoItem(item: ItemNotaDeEntrada): ItemNotaRunTime {
        return ItemNotaRunTime(
            item = item,
            unidadeCard = if (item.produto.identificado.comoEmbalagem) "EMB" else item.unidadeMedida
        )
    }

    fun adicionaCard(item: ItemNotaDeEntrada) {
        lista.add(novoItem(item))
        // The new wrapper is last, so its index is size minus one.
        notifyItemInserted(lista.size - 1)
    }


    fun removeCard(item: ItemNotaDeEntrada) {
        // Matches by equality of the note item, and first throws when no card holds it. The index
        // is read before removal so notifyItemRemoved gets the old position.
        val itemRT = lista.first { nf -> nf.item == item }
        val position = lista.indexOf(itemRT)
        lista.remove(itemRT)
        notifyItemRemoved(position)
    }

    fun atualizaCard(item: ItemNotaDeEntrada) {
        val itemRT = lista.first { nf -> nf.item == item }
        val position = lista.indexOf(itemRT)
        // Only notifies; onBindViewHolder then recomputes the text, buttons and color from the
        // item's current quantities.
        notifyItemChanged(position)
    }


    fun inicializaLista(items : List<ItemNotaDeEntrada>) {
        // A new list on each call, so ListAdapter treats it as a fresh submission and diffs it
        // with NFItemDiffCallback. Example: an item with local 0 and ERP 0 gets no card, while one
        // with local 2 gets a card.
        lista = ArrayList<ItemNotaRunTime>()
        items.forEach { itemNota: ItemNotaDeEntrada ->
            run {
                if (
                    itemNota.quantidadeConferidaLocal + itemNota.quantidadeConferidaERP > 0f
                ) {
                    lista.add(novoItem(itemNota))
                }
            }
        }
        submitList(lista)
    }

    /**
     * Looks its views up once per inflated card; the buttons and the unit label are public because
     * onBindViewHolder attaches their listeners.
     */
    class NFItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var itemAtual : ItemNotaDeEntrada? = null
        private val produto: TextView = itemView.findViewById(R.id.lb_produto)
        private val conferido: TextView = itemView.findViewById(R.id.lb_conferido)
        private val conferidoPrefixo: TextView =
            itemView.findViewById(R.id.lb_conferido_prefixo)
        val btnCancelarConferencia: ImageView = itemView.findViewById(R.id.btn_cancelar_conferencia_item_nota)
        val btnEditarConferencia: ImageView = itemView.findViewById(R.id.btn_editar_conferencia_item_nota)
        val btnAdicionarItem: ImageView = itemView.findViewById(R.id.btn_cartao_adicionar_item_nota)
        val btnRemoverItem: ImageView = itemView.findViewById(R.id.btn_cartao_remover_item_nota)
        val lbUnidade: TextView = itemView.findViewById(R.id.lb_item_unidade_volume_nota)

        fun bind(itemRT: ItemNotaRunTime, viewModel: ConferenciaDeNotaAcitvityViewModel) {
            val item = itemRT.item
            // The flag value S from the view model picks the long description; any other value
            // uses the short one.
            val descricaoProduto = if (viewModel.paramUtilizarDescricaoLonga == "S")
                item.produto.descricaoLonga
            else
                item.produto.descricao

            itemAtual = item
            produto.text = "${item.produto.codigo} - $descricaoProduto"

            val digitarQuantidadeDeItensNoCaixa = item.produto.digitarQuantidadeDeItensNoCaixa

            // Lot-tracked products also keep these buttons hidden.
            val permiteEditar =
                digitarQuantidadeDeItensNoCaixa != 1
                        && !item.produto.identificado.temLote

            val qtdeTotalConferida =
                item.quantidadeConferidaERP + item.quantidadeConferidaLocal

            val qtdeMin = item.produto.quantidadeMinimaVenda

            // Empty when the minimum sale quantity is zero, negative or 1, or when nothing is
            // checked; otherwise it is the number of sale units. Example: 12 checked with a
            // minimum of 6 gives 2, shown as 12/2 under the volume label.
            val volumeConferido =
                if (
                    qtdeMin <= 0 ||
                    qtdeMin == 1f ||
                    qtdeTotalConferida <= 0
                ) {
                    ""
                } else {
                    (qtdeTotalConferida / qtdeMin).toStringLocale()
                }

            if (permiteEditar) {
                btnEditarConferencia.visibility = View.VISIBLE
                btnAdicionarItem.visibility = View.VISIBLE
                btnRemoverItem.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the space of the buttons, so the card layout does not shift
                // between editable and locked products.
                btnEditarConferencia.visibility = View.INVISIBLE
                btnAdicionarItem.visibility = View.INVISIBLE
                btnRemoverItem.visibility = View.INVISIBLE
            }

            // The add and remove listeners read this text at tap time through embalagem.
            lbUnidade.text = itemRT.unidadeCard
            btnCancelarConferencia.visibility = View.VISIBLE

            if (volumeConferido.isNotEmpty()) {
                conferidoPrefixo.setText(R.string.conteudo_vol_label)
                conferido.text = "${(item.quantidadeConferidaERP + item.quantidadeConferidaLocal).toStringLocale()}/${volumeConferido}"
            } else {
                conferidoPrefixo.setText(R.string.conteudo_label)
                conferido.text = (item.quantidadeConferidaERP + item.quantidadeConferidaLocal).toStringLocale()
            }

        }
    }
}
