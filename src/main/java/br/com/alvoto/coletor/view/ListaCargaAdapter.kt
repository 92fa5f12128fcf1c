/*
 * Shows cargo listings in a RecyclerView and filters them by text against one field chosen by
 * tipoFiltroCarga. The search runs on the Filter's worker thread. It rebuilds
 * viewModel.listaFiltrada from listaOriginal and hands a separate list to publishResults, which
 * passes it to adicionaLista. Clicking a card writes the bound carga into
 * viewModel.cargaSelecionada. listaOriginal must hold a value before an empty search or any field
 * search runs, because those paths read it with !!.
 */
package br.com.alvoto.coletor.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import br.com.alvoto.coletor.R
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.modelo.carga.CargaListagem

class ListaCargaAdapter(
    private val viewModel: ListaCargasActivityViewModel, private val parent: RecyclerView,
) : ListAdapter<CargaListagem, ListaCargaAdapter.CargaViewHolder>(CargaDiffCallback), Filterable {

    /**
     * With NENHUM, a non-empty search matches nothing and shows an empty list, while an empty
     * search always restores the full list.
     */
    var tipoFiltroCarga = TipoFiltroCarga.NENHUM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CargaViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.carga_card, parent, false)
        // The view model is passed in so that each holder's click listener can publish the
        // selection.
        return CargaViewHolder(view, viewModel)
    }

    override fun onBindViewHolder(holder: CargaViewHolder, position: Int) {
        // Rows are read from the submitted list, which changes only on the main thread, not from
        // viewModel.listaFiltrada, which the filter refills in the background.
        val item = getItem(position)
        holder.bind(item)

        val card = holder.itemView.findViewById<CardView>(R.id.cartao_carga)
        val parcial = item.parcialmenteConferida
        // Partly checked cargas get a light blue card and the others are reset to the default
        // color. The reset matters because a recycled card keeps the previous row's color.
        if (parcial) {
            card.setCardBackgroundColor(Color.parseColor("#b1d2e4"))

        } else {
            card.setCardBackgroundColor(ColetorUtils.defaultCardBg)
        }


    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val resList = ArrayList<CargaListagem>()
                // A null constraint becomes an empty string and is trimmed, so a search of only
                // spaces counts as empty.
                val charSearch = (constraint?.toString() ?: "").trim()

                if (charSearch.isEmpty()) {
                    val filteredResults = FilterResults()

                    viewModel.listaFiltrada.clear()
                    viewModel.listaFiltrada.addAll(viewModel.listaOriginal.value!!)

                    // Both branches publish a list of their own, never listaFiltrada, which the
                    // next search clears in the background.
                    filteredResults.values = viewModel.listaOriginal.value!!.toList()


                    return filteredResults
                } else {

                    // Name fields match case-insensitively, while order and cargo numbers match as
                    // plain substrings, for example "12" matches "3120".
                    when (tipoFiltroCarga) {
                        TipoFiltroCarga.FILIAL -> {
                            resList.addAll(viewModel.listaOriginal.value!!.filter {
                                it.nomeFilial.contains(charSearch, ignoreCase = true)
                            })
                        }
                        TipoFiltroCarga.CLIENTE -> {
                            resList.addAll(viewModel.listaOriginal.value!!.filter {
                                it.nomeCliente.contains(charSearch, ignoreCase = true)
                            })
                        }
                        TipoFiltroCarga.ORCAMENTO -> {
                            resList.addAll(viewModel.listaOriginal.value!!.filter {
                                it.numeroPedido.contains(charSearch)
                            })
                        }
                        TipoFiltroCarga.NUMERO_CARGA -> {
                            resList.addAll(viewModel.listaOriginal.value!!.filter {
                                it.numeroCarga.contains(charSearch)
                            })
                        }
                        else -> {}
                    }

                }
                val filteredResults = FilterResults()
                // distinct drops entries that are equal by CargaListagem's equals, and the loop
                // then mirrors the result into listaFiltrada in the same order.
                val ret = resList.distinct()
                viewModel.listaFiltrada.clear()
                for (i in ret.indices) {
                    viewModel.listaFiltrada.add(ret[i])
                }
                filteredResults.values = ret
                return filteredResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Null results are ignored, which leaves the current list on screen.
                results?.values?.let {
                    @Suppress("UNCHECKED_CAST")
                    adicionaLista(results.values as List<CargaListagem>)
                }
            }

        }
    }

    /**
     * Clears the list first, then shows the new list from the top; submitList notifies the
     * removals and insertions itself.
     */
    fun adicionaLista(lista: List<CargaListagem>) {
        submitList(null)

        submitList(lista)

        parent.layoutManager?.scrollToPosition(0)
    }

    class CargaViewHolder(
        itemView: View,
        viewModel: ListaCargasActivityViewModel
    ) : RecyclerView.ViewHolder(itemView) {
        private val numeroDaCarga: TextView = itemView.findViewById(R.id.lb_numero_carga_orcamento)
        private val nomeCliente: TextView = itemView.findViewById(R.id.lb_cliente_carga)
        private val cnpjCliente: TextView = itemView.findViewById(R.id.lb_cnpj_carga)

        /**
         * Holds the carga last bound, so the listener set once in init reports the row currently
         * shown rather than the one present when the holder was created. Before the first bind it
         * is null and clicks do nothing.
         */
        private var cargaAtual: CargaListagem? = null

        init {
            itemView.setOnClickListener {
                cargaAtual?.let {
                    viewModel.cargaSelecionada.value = it
                }
            }
        }

        fun bind(carga: CargaListagem) {
            cargaAtual = carga
            // Labels join the raw fields, so cargo 10 with order 55 shows "Carga/Orçamento:
            // 10/55".
            numeroDaCarga.text = "Carga/Orçamento: ${carga.numeroCarga}/${carga.numeroPedido}"
            nomeCliente.text = "Cliente: ${carga.nomeCliente}"
            cnpjCliente.text = "CPF/CNPJ: ${carga.cnpjCpfCliente}"

        }
    }

}
