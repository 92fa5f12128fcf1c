/*
 * Listing row for one load and order, numbers kept as text; partial-check flag defaults to false.
 */
package br.com.alvoto.coletor.modelo.carga

data class CargaListagem(
        val numeroCarga: String,
        val numeroPedido: String,
        val cnpjCpfCliente: String,
        val nomeCliente: String,
        val codigoFilial: String,
        val nomeFilial: String,
        val parcialmenteConferida: Boolean = false,
        val cargaPedido: String
)
