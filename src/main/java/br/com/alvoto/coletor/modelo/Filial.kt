/*
 * A plain class, not a data class, so equality is by reference; only codigo can be reassigned.
 */
package br.com.alvoto.coletor.modelo

class Filial(
    var codigo: Int,
    val filial: String,
    val nome: String
)
