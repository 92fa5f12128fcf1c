/*
 * An immutable data record in which id defaults to 0L and tag is the only nullable field.
 */
package br.com.alvoto.coletor.modelo

import java.util.Date

data class Log(
    val id: Long = 0L,
    val mensagem: String,
    val dataHora: Date,
    val tag: String? = null,
    val tipo: String
)
