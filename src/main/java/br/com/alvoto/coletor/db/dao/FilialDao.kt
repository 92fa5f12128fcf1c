/*
 * Room access to the filial table: list all rows, insert with replace on key conflict, look up by
 * codigo, or delete every row.
 */
package br.com.alvoto.coletor.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.alvoto.coletor.modelo.Filial

@Dao
interface FilialDao {
    @Query("SELECT * FROM filial")
    fun obterFiliais(): List<Filial>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun incluirFilial(filial: Filial)

    /**
     * Returns null when no row has that codigo.
     */
    @Query("SELECT * FROM filial WHERE codigo = :oidFilial LIMIT 1")
    fun obterFilial(oidFilial: Int): Filial?

    @Query("DELETE FROM filial")
    fun excluirTudo()
}
