/*
 * Enumerates eight constants naming the orderings for loads, led by NUNHUMA.
 */
package br.com.alvoto.coletor.view

enum class OrdenacaoCarga {
    NUNHUMA,
    CLIENTE,
    MAIOR_ORCAMENTO,
    MENOR_ORCAMENTO,
    MAIOR_CARGA,
    MENOR_CARGA,
    MAIOR_CARGA_CLIENTE,
    MENOR_CARGA_CLIENTE,
}
