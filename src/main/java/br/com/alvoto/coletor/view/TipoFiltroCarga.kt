/*
 * Five constants whose ordinals run from NENHUM at 0 to NUMERO_CARGA at 4.
 */
package br.com.alvoto.coletor.view

enum class TipoFiltroCarga {
    NENHUM,
    FILIAL,
    CLIENTE,
    ORCAMENTO,
    NUMERO_CARGA,
}
