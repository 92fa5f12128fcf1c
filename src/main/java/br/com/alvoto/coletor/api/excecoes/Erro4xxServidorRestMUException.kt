/*
 * Exception subtype holding only an optional message; adds nothing beyond Exception.
 */
package br.com.alvoto.coletor.api.excecoes

class Erro4xxServidorRestMUException(message: String? = null) : Exception(message)
