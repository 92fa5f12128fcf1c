/*
 * Maps a whole note JSON object to one immutable value. It holds header fields such as Codigo,
 * ChaveNFe, Numero, Serie, supplier and customer identifiers and ValorTotal, plus the Itens list,
 * which Gson builds as ItemNotaDeEntradaDto entries that nest ProdutoEntradaDto and LoteDto.
 */
package br.com.alvoto.coletor.api.entrada.dto

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * DataChegada is a java.util.Date, parsed with the date format of the Gson instance in use.
 * UserMessage is the only nullable field; every other property is declared non-null.
 */
class NotaDeEntradaDto(
    @SerializedName("Codigo")
    val codigo: Int,
    @SerializedName("ChaveNFe")
    val chaveNFe: String,
    @SerializedName("Numero")
    val numero: String,
    @SerializedName("OidFilial")
    val oidFilial: Int,
    @SerializedName("CnpjCpfFornecedor")
    val cnpjCpfFornecedor: String,
    @SerializedName("RazaoSocialFornecedor")
    val razaoSocialFornecedor: String,
    @SerializedName("CpfCnpjCliente")
    val cpfCnpjCliente: String,
    @SerializedName("NomeCliente")
    val nomeCliente: String,
    @SerializedName("ValorTotal")
    val valorTotal: Number,
    @SerializedName("UserMessage")
    val userMessage: String?,
    @SerializedName("DataChegada")
    val dataChegada: Date,
    @SerializedName("Tpo")
    val tpo: String,
    @SerializedName("Transforming")
    val transforming: Boolean,
    @SerializedName("Modelo")
    val modelo: String,
    @SerializedName("CodigoDeposito")
    val codigoDeposito: String,
    @SerializedName("Serie")
    val serie: String,
    @SerializedName("Itens")
    val itens: List<ItemNotaDeEntradaDto>,
)
