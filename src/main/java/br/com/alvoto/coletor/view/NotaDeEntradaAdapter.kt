/*
 * Shows entry invoices as cards in a RecyclerView and narrows them with a text filter. The filter
 * reads the view model's listaOriginal, keeps matches on the field chosen in tipoFiltro, and
 * publishResults stores them in listaFiltrada before handing them to adicionaLista.
 * onBindViewHolder then reads rows from listaFiltrada by position, so that list and the submitted
 * one must stay the same. Tapping a card writes its codigo into the view model's notaSelecionada.
 */
package br.com.alvoto.coletor.view

import android.annotation.SuppressLint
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
import br.com.alvoto.coletor.modelo.entrada.NotaDeEntrada
import java.text.SimpleDateFormat

class NotaDeEntradaAdapter(
        private val viewModel: ListaNotasDeEntradaActivityViewModel,
        private val parent: RecyclerView
): ListAdapter<NotaDeEntrada, NotaDeEntradaAdapter.NFViewHolder>(NFDiffCallback) ,  Filterable {

    class NFViewHolder(itemView: View, viewModel: ListaNotasDeEntradaActivityViewModel)
        : RecyclerView.ViewHolder(itemView) {

        private val numeroDaNota: TextView = itemView.findViewById(R.id.lb_numero_nf)
        private val dataNota : TextView = itemView.findViewById(R.id.lb_data_nf)
        private val nomeFornecedor : TextView = itemView.findViewById(R.id.lb_empresa_nf)
        private val cnpjFornecedor : TextView = itemView.findViewById(R.id.lb_cnpj_nf)
        private val filial : TextView = itemView.findViewById(R.id.lb_filial)
        private val df = SimpleDateFormat("dd/MM/yyyy")
        /**
         * Holds the note last bound, so the single click listener set in init reports whichever
         * note the recycled card shows now; before the first bind, or when notaSelecionada is
         * null, a click does nothing.
         */
        private var notaAtual : NotaDeEntrada? = null
        init {
            itemView.setOnClickListener {
                notaAtual?.apply {
                    viewModel.notaSelecionada?.value = codigo
                }
            }
        }

        fun bind(nota: NotaDeEntrada) {
            notaAtual = nota
            // With numero 123 and serie 1 the card reads "NF Nº: 123/1".
            numeroDaNota.text = "NF Nº: ${nota.numero}/${nota.serie}"
            dataNota.text = "Data: ${df.format(nota.dataChegada)}"
            nomeFornecedor.text = "Fornecedor: ${nota.razaoSocialFornecedor}"
            cnpjFornecedor.text = "CPF/CNPJ: ${nota.cnpjCpfFornecedor}"
            // The branch label is always blanked, so a recycled card never keeps an earlier value.
            filial.text = ""
        }

    }


    @SuppressLint("LongLogTag")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NFViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.nota_de_entrada_card, parent, false)
        return NFViewHolder(view, viewModel)
    }

    /**
     * Rows come from listaFiltrada rather than getItem, and nothing is bound while it is empty.
     * Partly checked notes get a fixed highlight color and the rest the default, set on every bind
     * so a recycled card never keeps the wrong one.
     */
    override fun onBindViewHolder(holder: NFViewHolder, position: Int) {
        if (viewModel.listaFiltrada.isNotEmpty()) {
            val nota = viewModel.listaFiltrada[position]
            holder.bind(nota)
            val card = holder.itemView.findViewById<CardView>(R.id.cartao_nota)
            when (nota.parcialmenteConferida) {
               true -> card.setCardBackgroundColor(Color.parseColor("#b1d2e4"))
               false -> card.setCardBackgroundColor(ColetorUtils.defaultCardBg)
            }
        }
    }


    /**
     * Chooses which field the next filter pass compares; performFiltering reads it, so set it
     * before calling filter.
     */
    var tipoFiltro: TipoFiltro = TipoFiltro.NENHUM

    override fun getFilter(): Filter =
            object : Filter() {

                // Runs on the Filter's worker thread. A null or blank query, after trimming,
                // returns listaOriginal whole.
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val charSearch = constraint?.toString() ?: ""
                    val charSequence = charSearch.trim()
                    if (charSequence.isEmpty()) {
                        return FilterResults().apply {
                            values = viewModel.listaOriginal.value!!
                        }
                    } else {
                        var numeroNota = ""
                        var serie = ""
                        // Filtro por número aceita o formato "numero/serie"
                        if (tipoFiltro == TipoFiltro.NUMERO) {
                            // For "123/1" numeroNota becomes "123" and serie "1"; only the first
                            // two pieces count, so "1/2/3" gives "1" and "2". Without a slash
                            // serie stays empty and any series matches.
                            if (charSequence.contains ("/")) {
                                numeroNota = charSequence.split ("/")[0]
                                serie = charSequence.split ("/")[1]
                            } else {
                                numeroNota = charSequence
                            }
                        }
                        // distinct drops repeated notes as judged by equals.
                        val lista =
                                viewModel.listaOriginal.value!!.filter {
                                    when (tipoFiltro) {
                                        TipoFiltro.NUMERO -> {
                                            // The number matches as a substring, so "12" also
                                            // finds 312, while a given series must be equal.
                                            it.numero.contains(numeroNota) && if (serie.isNotEmpty()) {
                                                it.serie == serie
                                            } else {
                                                true
                                            }
                                        }
                                        TipoFiltro.FORNECEDOR -> {
                                            // Supplier and branch names match ignoring case.
                                            it.razaoSocialFornecedor.contains(charSequence, true)
                                        }
                                        TipoFiltro.FILIAL -> {
                                            it.nomeFilial.contains(charSequence, true)
                                        }
                                        else -> {
                                            // With NENHUM, or any other type, a non-blank query
                                            // matches no note.
                                            false
                                        }
                                    }
                                }.distinct()

                        return FilterResults().apply {
                            values = lista
                        }
                    }
                }

                @SuppressLint("LongLogTag")
                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    // Runs on the main thread. The list goes into listaFiltrada before it is
                    // submitted because onBindViewHolder reads rows from there; null results keep
                    // the previous list.
                    if (results?.values != null) {
                        viewModel.listaFiltrada = results.values as List<NotaDeEntrada>
                        adicionaLista(viewModel.listaFiltrada)
                    }
                }
            }


    /**
     * submitList(null) reports removal of the previous list and submitList(lista) insertion of the
     * new one, so every visible row rebinds from listaFiltrada. Then it scrolls to the top.
     */
    fun adicionaLista(lista : List<NotaDeEntrada>) {
        submitList(null)
        submitList( lista)
        parent.layoutManager?.scrollToPosition(0)
        submitList( lista)

    }
}
