/*
 * Five constants whose ordinals run from NAO_IDENTIFICADO at 0 to COM_LOTE_OUTRAS_EMBALAGENS at 4.
 */
package br.com.alvoto.coletor.view

enum class TipoIdentificacaoProduto {
    NAO_IDENTIFICADO,
    SEM_LOTE,
    SEM_LOTE_OUTRAS_EMBALAGENS,
    COM_LOTE,
    COM_LOTE_OUTRAS_EMBALAGENS,
}
