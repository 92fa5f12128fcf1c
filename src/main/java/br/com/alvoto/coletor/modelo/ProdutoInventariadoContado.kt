/*
 * Carries one counted product with its branch, lot and descriptions; the ERP count is read-only,
 * while the collector count, missing flag, update date and scanned code can change.
 */
package br.com.alvoto.coletor.modelo

import java.util.Date

data class ProdutoInventariadoContado(
    val id: Long = 0,
    val oidFilial: Int,
    val referenciaProduto: String,
    val codigoProduto: String,
    val descricaoProduto: String,
    val descricaoProdutoLonga: String,
    val lote: String,
    val loteInterno: String,
    val contadosErp: Float = 0.0f,
    var contadosColetor: Float = 0.0f,
    var naoExistente: Boolean,
    var dataAtualizacao: Date?,
    var codigoBipado: String? = null,
)
