/*
 * Wraps an ItemNotaDeEntrada together with a changeable unidadeCard string.
 */
package br.com.alvoto.coletor.view

import br.com.alvoto.coletor.modelo.entrada.ItemNotaDeEntrada

data class ItemNotaRunTime(
    val item: ItemNotaDeEntrada,
    var unidadeCard: String
)
