/*
 * Two constants, HTTP and HTTPS, with no fields or methods.
 */
package br.com.alvoto.coletor.view

enum class Protocolo {
    HTTP,
    HTTPS,
}
