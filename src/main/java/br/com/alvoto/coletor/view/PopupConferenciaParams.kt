/*
 * Carries the product description, reference unit and quantities that the conference dialog's view
 * model starts from.
 */
package br.com.alvoto.coletor.view

data class PopupConferenciaParams(
        val produtoDescricao: String,
        val unidadeReferencia : String,
        val quantidadeMinima : Float,
        val multiplicador : Float,
        val quantidadeConferidaLocal: Float,
        val primeiraQuantidadeLancada: Float)
