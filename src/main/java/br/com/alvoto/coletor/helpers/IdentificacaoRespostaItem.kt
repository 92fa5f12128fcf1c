package br.com.alvoto.coletor.helpers

/**
 * Result of ProdutoUtils.localizaItem: how the code was identified (item), the position of the
 * item in the list searched (indexItem) and the lote and pallet read from the code.
 */
class IdentificacaoRespostaItem(
    val lote: String = "",
    val pallet: String = "",
    tipo: TipoIdentificado = TipoIdentificado.REFERENCIA,
    index: Int = -1
) {
    val item: TipoIdentificado = tipo
    val indexItem: Int = index
}

/**
 * The identification returned when a code matches no product.
 */
val codigoNaoEncontrado = TipoIdentificado.NAO_ENCONTRADO

/**
 * The single answer of localizaItem for a code that matches no item; callers compare against it.
 */
val itemNaoEncontrado = IdentificacaoRespostaItem(tipo = TipoIdentificado.NAO_ENCONTRADO)
