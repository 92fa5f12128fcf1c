/*
 * Room entity for one lot under an ItemNotaDeEntrada, with expected and checked quantities.
 */
package br.com.alvoto.coletor.modelo.entrada

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Each lot must reference an existing item; deleting an item that still has lots is rejected.
 */
@Entity(foreignKeys = [
    ForeignKey(
        entity = ItemNotaDeEntrada::class,
        parentColumns = ["id_item_recebimento"],
        childColumns = ["id_item_recebimento"])],
    indices = [Index("id_item_recebimento")]
)
/**
 * quantidadeConferidaERP has no default, so callers must pass it; only the local count is
 * unstored.
 */
data class LoteNotaDeEntrada(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "id_item_recebimento") val itemId: Long,
    val lote: String,
    @ColumnInfo(name = "lote_interno") val loteInterno: String,
    val quantidade: Float,
    var quantidadeConferidaERP: Float,
    @Ignore var quantidadeConferidaLocal: Float = 0f)
