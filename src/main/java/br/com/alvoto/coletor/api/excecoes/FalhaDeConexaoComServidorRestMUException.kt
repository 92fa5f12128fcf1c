/*
 * Exception subtype that passes an optional message and an optional underlying cause to Exception.
 */
package br.com.alvoto.coletor.api.excecoes

class FalhaDeConexaoComServidorRestMUException(message: String? = null, cause: Throwable? = null): Exception(message, cause)
