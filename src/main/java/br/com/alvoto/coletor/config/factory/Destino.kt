/*
 * Chooses whether RetrofitFactory uses the legacy or the enterprise server address and port.
 */
package br.com.alvoto.coletor.config.factory

enum class Destino {
    LEGADO,
    ENTERPRISE
}
