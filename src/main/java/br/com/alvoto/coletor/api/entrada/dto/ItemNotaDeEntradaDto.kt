/*
 * Maps one entry of NotaDeEntradaDto.itens. Gson fills the nested ProdutoEntradaDto from Produto
 * and the LoteDto list from Lotes, alongside price and quantities.
 */
package br.com.alvoto.coletor.api.entrada.dto

import br.com.alvoto.coletor.api.comum.dto.LoteDto

import com.google.gson.annotations.SerializedName

class ItemNotaDeEntradaDto(
    @SerializedName("Preco")
    val preco: Number,
    @SerializedName("Transforming")
    val transforming: Boolean,
    @SerializedName("PedidoVendaRelacionado")
    val pedidoVendaRelacionado: List<Any>,
    @SerializedName("UnidadeMedida")
    val unidadeMedida: String,
    @SerializedName("UserMessage")
    val userMessage: String?,
    @SerializedName("QuantidadeConferida")
    val quantidadeConferida: Number,
    @SerializedName("Lotes")
    val lotes: List<LoteDto>,
    @SerializedName("Produto")
    val produto: ProdutoEntradaDto,
    @SerializedName("Quantidade")
    val quantidade: Number
)
