/*
 * Maps one entry of CargaDto.itens from PascalCase JSON keys to Kotlin properties through
 * SerializedName. It nests other DTOs for the branch, the order, related purchase orders, the
 * carrier, packagings, lots and OutrasReferencias, so a single item fills a whole object graph.
 */
package br.com.alvoto.coletor.api.carga.dto

import br.com.alvoto.coletor.api.comum.dto.EmbalagemDto
import br.com.alvoto.coletor.api.comum.dto.LoteDto
import br.com.alvoto.coletor.api.comum.dto.OutraReferenciaDto
import com.google.gson.annotations.SerializedName

class ItemCargaDto(
    @SerializedName("ReferenciaProduto")
    val referenciaProduto: String,
    @SerializedName("CodigoFabricante")
    val codigoFabricante: String,
    @SerializedName("OutrasReferencias")
    val outrasReferencias: List<OutraReferenciaDto>,
    @SerializedName("FilialRetirada")
    val filialRetirada: FilialRetiradaDto,
    @SerializedName("NumeroPedido")
    val numeroPedido: Int,
    @SerializedName("Pedido")
    val pedido: PedidoDto,
    @SerializedName("DigitarQuantidadeItensNoCaixa")
    val digitarQuantidadeItensNoCaixa: Int,
    @SerializedName("PedidoCompraRelacionado")
    val pedidoCompraRelacionado: List<PedidoDto>,
    @SerializedName("DestinoRoteirizador")
    val destinoRoteirizador: String?,
    @SerializedName("QuantidadeConferida")
    val quantidadeConferida: Number,
    @SerializedName("Embalagens")
    val embalagens: List<EmbalagemDto>,
    @SerializedName("Quantidade")
    val quantidade: Number,
    @SerializedName("Transportadora")
    val transportadora: TransportadoraDto,
    @SerializedName("DescricaoProduto")
    val descricaoProduto: String,
    @SerializedName("DescricaoProdutoLonga")
    val descricaoProdutoLonga: String,
    @SerializedName("Preco")
    val preco: Number,
    @SerializedName("Peso")
    val peso: Number,
    @SerializedName("NumeroCarga")
    val numeroCarga: Int,
    @SerializedName("CodigoProduto")
    val codigoProduto: String,
    @SerializedName("BloquearDigitacaoCodigoBarrasNoCaixa")
    val bloquearDigitacaoCodigoBarrasNoCaixa: Boolean,
    @SerializedName("TipoEntrega")
    val tipoEntrega: String,
    @SerializedName("Lotes")
    val lotes: List<LoteDto>,
    @SerializedName("DigitoVerificador")
    val digitoVerificador: String,
    @SerializedName("QuantidadeMinimaVenda")
    val quantidadeMinimaVenda: Number
)
