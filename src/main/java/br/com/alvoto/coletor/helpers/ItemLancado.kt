package br.com.alvoto.coletor.helpers

/**
 * One typed or scanned line: the product code and the quantity typed before '*' (0 when none).
 */
data class ItemLancado(
    val codigo: String,
    var quantidadeLancada: Float
)
