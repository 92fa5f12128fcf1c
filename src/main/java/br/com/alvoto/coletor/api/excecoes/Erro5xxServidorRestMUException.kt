/*
 * Exception subtype holding only an optional message; adds nothing beyond Exception.
 */
package br.com.alvoto.coletor.api.excecoes

class Erro5xxServidorRestMUException(message: String? = null): Exception(message)
