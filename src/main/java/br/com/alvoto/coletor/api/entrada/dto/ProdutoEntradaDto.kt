/*
 * Maps the product object nested under Produto in ItemNotaDeEntradaDto. It holds identifiers and
 * descriptions, weights, status and class code, up to four units of measure with their ids and
 * conversion factors, packaging and alternative references as lists of shared DTOs, and the
 * BloquearDigitacaoCodigoBarrasNoCaixa and DigitarQuantidadeItensNoCaixa settings. It only holds
 * values, which Gson fills while parsing the enclosing note.
 */
package br.com.alvoto.coletor.api.entrada.dto

import br.com.alvoto.coletor.api.comum.dto.EmbalagemDto
import br.com.alvoto.coletor.api.comum.dto.OutraReferenciaDto

import com.google.gson.annotations.SerializedName

/**
 * Unit slots come in parallel sets: OidUnidadeN and UnidadeMedidaN for 1 to 4, and
 * FatorConversaoUnidadeN only for 3 and 4, with the unnumbered FatorConversaoUnidade alongside.
 * Nothing here checks that a slot's fields agree. Weights, factors and QuantidadeMinimaVenda are
 * Number, so the JSON may carry integers or decimals and callers choose the conversion.
 * DigitarQuantidadeItensNoCaixa is an Int, while BloquearDigitacaoCodigoBarrasNoCaixa is a
 * Boolean.
 */
class ProdutoEntradaDto(
    @SerializedName("Codigo")
    val codigo: String,
    @SerializedName("CodigoFabricante")
    val codigoFabricante: String,
    @SerializedName("OutrasReferencias")
    val outrasReferencias: List<OutraReferenciaDto>,
    @SerializedName("PesoLiquido")
    val pesoLiquido: Number,
    @SerializedName("PesoBruto")
    val pesoBruto: Number,
    @SerializedName("UserMessage")
    val userMessage: String?,
    @SerializedName("Referencia")
    val referencia: String,
    @SerializedName("CodigoClasse")
    val codigoClasse: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("DigitarQuantidadeItensNoCaixa")
    val digitarQuantidadeItensNoCaixa: Int,
    @SerializedName("OidUnidade4")
    val oidUnidade4: Int,
    @SerializedName("Embalagens")
    val embalagens: List<EmbalagemDto>,
    @SerializedName("FatorConversaoUnidade")
    val fatorConversaoUnidade: Number,
    @SerializedName("Descricao")
    val descricao: String,
    @SerializedName("DescricaoLonga")
    val descricaoLonga: String,
    @SerializedName("OidUnidade2")
    val oidUnidade2: Int,
    @SerializedName("OidUnidade3")
    val oidUnidade3: Int,
    @SerializedName("FatorConversaoUnidade4")
    val fatorConversaoUnidade4: Number,
    @SerializedName("Transforming")
    val transforming: Boolean,
    @SerializedName("FatorConversaoUnidade3")
    val fatorConversaoUnidade3: Number,
    @SerializedName("OidUnidade1")
    val oidUnidade1: Int,
    @SerializedName("UnidadeMedida4")
    val unidadeMedida4: String,
    @SerializedName("BloquearDigitacaoCodigoBarrasNoCaixa")
    val bloquearDigitacaoCodigoBarrasNoCaixa: Boolean,
    @SerializedName("UnidadeMedida1")
    val unidadeMedida1: String,
    @SerializedName("QuantidadeMinimaVenda")
    val quantidadeMinimaVenda: Number,
    @SerializedName("DigitoVerificador")
    val digitoVerificador: String,
    @SerializedName("UnidadeMedida3")
    val unidadeMedida3: String,
    @SerializedName("UnidadeMedida2")
    val unidadeMedida2: String
)
