/*
 * Exception subtype with no message or cause, so only its type carries information.
 */
package br.com.alvoto.coletor.api.excecoes

class TokenInvalidoException(): Exception()
