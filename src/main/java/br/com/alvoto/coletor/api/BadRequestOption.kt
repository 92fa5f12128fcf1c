/*
 * Tells validarRespostaRetrofit whether a 400 throws or becomes a typed error.
 */
package br.com.alvoto.coletor.api

enum class BadRequestOption{
    DEFAULT,
    ENTERPRISE_ENTRADA,
    ENTERPRISE_ORCAMENTO
}
