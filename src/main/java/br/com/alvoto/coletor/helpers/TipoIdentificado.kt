/*
 * Kinds of match an identification reports, with derived flags grouping the lot kinds, the pallet
 * kinds, and volumes as packaging or pallet.
 */
package br.com.alvoto.coletor.helpers

enum class TipoIdentificado {
    INALTERADO,
    NAO_ENCONTRADO,
    REFERENCIA,
    EMBALAGEM,
    PALLET_LIVRE,
    PALLET_LOTE,
    LOTE;

    val comoLote get() = this == LOTE
    val temLote get() = this == LOTE || this == PALLET_LOTE
    val temPallet get() = this == PALLET_LIVRE || this == PALLET_LOTE
    val comoEmbalagem get() = this == EMBALAGEM
    val ehVolume get() = comoEmbalagem || temPallet
}
