/*
 * Read-only product fields are paired with four mutable ones: identificado, codigoIdentificado,
 * loteIdentificado and multiplicador, which start as INALTERADO, two empty strings and 1.0f.
 */
package br.com.alvoto.coletor.modelo

import br.com.alvoto.coletor.helpers.TipoIdentificado

/**
 * As a data class, equals and hashCode include the mutable fields, so changing one changes the
 * hash of an instance already stored in a hash set.
 */
data class Produto(
    val codigo: String,
    val digitoVerificador: String,
    val descricao: String,
    val descricaoLonga: String,
    val referencias: String,
    val unidade: String,
    val digitarQuantidadeDeItensNoCaixa: Int,
    val bloquearDigitacaoCodigoBarrasNoCaixa: Boolean,
    val quantidadeMinimaVenda: Float,
    val codigoFabricante: String,
    val embalagens: String,
    val embalagensQuantidades: String,
    val lotes: String,
    val pallets: String,
    val palletsQuantidades: String,
    var identificado: TipoIdentificado = TipoIdentificado.INALTERADO,
    var codigoIdentificado: String = "",
    var loteIdentificado: String = "",
    var multiplicador: Float = 1.0f
)
