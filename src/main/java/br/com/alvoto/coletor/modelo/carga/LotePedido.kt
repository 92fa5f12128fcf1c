package br.com.alvoto.coletor.modelo.carga

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Each lot must point to an existing ItemPedido id. With no onDelete action, deleting an item
 * that still has lots is rejected. The index keeps lookups by item from scanning the table.
 */
@Entity(foreignKeys = [
    ForeignKey(
        entity = ItemPedido::class,
        parentColumns = ["id"],
        childColumns = ["id_item_pedido"])],
    indices = [Index("id_item_pedido")]
)
data class LotePedido(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "id_item_pedido") val itemId: Long,
    val lote: String,
    @ColumnInfo(name = "validade") val loteInterno: String,
    val quantidade: Float,
    var quantidadeConferidaERP: Float = 0f,
    @Ignore var quantidadeConferidaLocal: Float = 0f,
    @Ignore var primeiraQuantidadeLancada: Float = 0f
)
