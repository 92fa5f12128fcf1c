/*
 * Holds an id, defaulting to 0L, and a senha string; equality compares both.
 */
package br.com.alvoto.coletor.modelo

data class Administrador(
    val id: Long = 0L,
    val senha: String
)
