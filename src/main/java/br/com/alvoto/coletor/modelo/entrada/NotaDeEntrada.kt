/*
 * Immutable data class for a NotaDeEntrada header, compared by value; parcialmenteConferida
 * defaults to false when the caller omits it.
 */
package br.com.alvoto.coletor.modelo.entrada

import java.util.Date

data class NotaDeEntrada(
    val codigo: Int,
    val oidFilial: Int,
    val codigoFilial : String,
    val nomeFilial : String,
    val numero: String,
    val serie: String,
    val dataChegada: Date,
    val cnpjCpfFornecedor: String,
    val razaoSocialFornecedor: String,
    val parcialmenteConferida: Boolean = false
)
