/*
 * Room insert, update and delete of single ItemNotaDeEntrada rows; each call matches the row by
 * the entity's primary key.
 */
package br.com.alvoto.coletor.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import br.com.alvoto.coletor.modelo.entrada.ItemNotaDeEntrada

@Dao
interface ItemNotaDeEntradaDao {
    /**
     * Returns the new rowId; on a key conflict the old row is removed first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun incluirItem(itemNotaDeEntrada: ItemNotaDeEntrada): Long

    @Update
    fun atualizarItem(itemNotaDeEntrada: ItemNotaDeEntrada)

    @Delete
    fun excluirItem(itemNotaDeEntrada: ItemNotaDeEntrada)
}
