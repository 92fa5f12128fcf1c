/*
 * Bundles one load-order pair with its list of order items.
 */
package br.com.alvoto.coletor.modelo.carga

data class CargaPedidoCompleto(val dadosPedido: CargaPedido, val items: List<ItemPedido>)
