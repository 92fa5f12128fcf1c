/*
 * Supplier record pairing a numeric oid with cpfCnpj and both names.
 */
package br.com.alvoto.coletor.api.dto

data class FornecedorDto(
    val oid: Long,
    val cpfCnpj: String,
    val nome: String,
    val razaoSocial: String
)
