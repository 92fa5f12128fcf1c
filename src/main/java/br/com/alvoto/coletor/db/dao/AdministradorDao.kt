/*
 * Room access to the administrador table: saving replaces any row with the same key, reading
 * returns only the first row, and clearing empties the table.
 */
package br.com.alvoto.coletor.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.alvoto.coletor.modelo.Administrador

@Dao
interface AdministradorDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun salvar(administrador: Administrador)

    @Query("SELECT * FROM administrador LIMIT 1")
    fun buscar(): Administrador

    @Query("DELETE FROM administrador")
    fun limpar()
}
