/*
 * Holds the host and port for both the legacy and enterprise servers.
 */
package br.com.alvoto.coletor.modelo

data class ServidorRestMU(
    val id: Long = 0,
    val enderecoServidorLegado: String,
    val portaServidorLegado: Int,
    val enderecoServidorEnterprise: String,
    val portaServidorEnterprise: Int
)
