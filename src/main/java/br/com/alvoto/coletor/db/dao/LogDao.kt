/*
 * Saves one Log row through Room, replacing any row with the same key.
 */
package br.com.alvoto.coletor.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import br.com.alvoto.coletor.modelo.Log

@Dao
interface LogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun salvar(log: Log)
}
