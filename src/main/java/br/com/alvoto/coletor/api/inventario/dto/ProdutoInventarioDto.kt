/*
 * Gson-mapped inventory product with its packagings, alternative barcodes, lot data, branch,
 * supplier and counted quantity. This class has no no-arg constructor, so Gson fills it without
 * running Kotlin's null checks: a key missing from the JSON leaves a non-null String or List
 * property holding null.
 */
package br.com.alvoto.coletor.api.inventario.dto

import com.google.gson.annotations.SerializedName

class ProdutoInventarioDto(
    @SerializedName("embalagens")
    val embalagens: List<EmbalagemDto>,
    @SerializedName("digitoVerificador")
    val digitoVerificador: String,
    @SerializedName("quantidadeMinimaVenda")
    val quantidadeMinimaVenda: Number,
    @SerializedName("codigoFabricante")
    val codigoFabricante: String,
    @SerializedName("referenciaProduto")
    val referenciaProduto: String,
    @SerializedName("lote")
    val lote: String,
    @SerializedName("digitarQuantidadeItensNoCaixa")
    val digitarQuantidadeItensNoCaixa: Int,
    @SerializedName("outrasReferencias")
    val outrasReferencias: List<ReferenciaInventarioDto>,
    @SerializedName("descricaoProduto")
    val descricaoProduto: String,
    @SerializedName("descricaoProdutoLonga")
    val descricaoProdutoLonga: String,
    @SerializedName("oidFilial")
    val oidFilial: Int,
    @SerializedName("loteInterno")
    val loteInterno: String,
    @SerializedName("quantidadeContada")
    val quantidadeContada: Float,
    @SerializedName("razaoSocialFornecedor")
    val razaoSocialFornecedor: String,
    @SerializedName("codigoProduto")
    val codigoProduto: String,
    @SerializedName("codigoFilial")
    val codigoFilial: String,
    @SerializedName("bloquearDigitacaoCodigoBarrasNoCaixa")
    val bloquearDigitacaoCodigoBarrasNoCaixa: Boolean,
    @SerializedName("naoExistente")
    val naoExistente: Boolean
)
