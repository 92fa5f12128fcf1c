/*
 * Room insert, update and delete for single ItemPedido rows.
 */
package br.com.alvoto.coletor.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import br.com.alvoto.coletor.modelo.carga.ItemPedido

@Dao
interface ItemPedidoDao {
    /**
     * A key conflict replaces the existing row, and the returned Long is the inserted rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun incluirItem(itemPedido: ItemPedido): Long

    @Update
    fun atualizarItem(itemPedido: ItemPedido)

    @Delete
    fun excluirItem(itemPedido: ItemPedido)
}
