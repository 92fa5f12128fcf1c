/*
 * Load-order pair with integer numbers; id defaults to 0 when omitted.
 */
package br.com.alvoto.coletor.modelo.carga

data class CargaPedido(
        val id: Long = 0,
        val numeroCarga: Int,
        val numeroPedido: Int
)
