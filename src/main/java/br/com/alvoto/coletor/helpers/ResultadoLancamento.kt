/*
 * Outcome codes for an entry; exibeErroLancamento shows messages for all but SEM_ERROS.
 */
package br.com.alvoto.coletor.helpers

enum class ResultadoLancamento {
    SEM_ERROS,
    NAO_LOCALIZADO,
    NAO_PERMITE_DIGITAR,
    NAO_PERMITE_DIGITAR_QUANTIDADE,
    QUANTIDADE_NAO_E_MULTIPLO_DA_MINIMA,
    QUANTIDADE_INVALIDA
}
