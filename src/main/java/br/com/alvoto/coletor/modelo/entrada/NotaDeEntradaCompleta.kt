/*
 * Pairs one NotaDeEntrada header with its list of ItemNotaDeEntrada lines.
 */
package br.com.alvoto.coletor.modelo.entrada

data class NotaDeEntradaCompleta(
    val dadosNota: NotaDeEntrada,
    val items: List<ItemNotaDeEntrada>
    )
