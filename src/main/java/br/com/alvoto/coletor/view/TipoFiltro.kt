/*
 * Four constants whose ordinals follow the declared order, with NENHUM as 0.
 */
package br.com.alvoto.coletor.view

enum class TipoFiltro {
    NENHUM,
    FILIAL,
    FORNECEDOR,
    NUMERO,
}
