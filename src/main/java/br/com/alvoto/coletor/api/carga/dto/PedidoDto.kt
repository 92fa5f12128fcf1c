/*
 * Holds one order that Gson reads from JSON, with each property bound to the capitalized key named
 * in its @SerializedName annotation. The commercial and delivery addresses are nested EnderecoDto
 * objects. The origin and destination deposit names are the only nullable text fields.
 */
package br.com.alvoto.coletor.api.carga.dto

import br.com.alvoto.coletor.api.comum.dto.EnderecoDto
import com.google.gson.annotations.SerializedName

class PedidoDto(
    @SerializedName("Numero") val numero: Int,
    @SerializedName("RazaoSocial") val razaoSocial: String,
    @SerializedName("OidFilial") val oidFilial: Int,
    @SerializedName("CpfCnpj") val cpfCnpj: String,
    @SerializedName("NomeTpo") val nomeTpo: String,
    @SerializedName("OidCliente") val oidCliente: Int,
    @SerializedName("Contato") val contato: String,
    @SerializedName("DataCriacao") val dataCriacao: String,
    @SerializedName("NomeDepositoOrigem") val nomeDepositoOrigem: String?,
    @SerializedName("NomeDepositoDestino") val nomeDepositoDestino: String?,
    @SerializedName("Telefone") val telefone: String,
    @SerializedName("InscricaoEstadual") val inscricaoEstadual: String,
    @SerializedName("Valor") val valor: Number,
    @SerializedName("InscricaoSuframa") val inscricaoSuframa: String,
    @SerializedName("CodigoRoteiro") val codigoRoteiro: String,
    @SerializedName("EnderecoComercial") val enderecoComercial: EnderecoDto,
    @SerializedName("DepositoOrigem") val depositoOrigem: String,
    @SerializedName("EnderecoEntrega") val enderecoEntrega: EnderecoDto,
    @SerializedName("DepositoDestino") val depositoDestino: String,
    @SerializedName("TipoOperacao") val tipoOperacao: String,
    @SerializedName("CodigoTpo") val codigoTpo: String,
    @SerializedName("Nome") val nome: String,
)
