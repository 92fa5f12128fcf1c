/*
 * Room queries over notaDeEntrada, split by em_conferencia: rows flagged 0 are loaded with their
 * relations, and rows flagged 1 are counted.
 */
package br.com.alvoto.coletor.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import br.com.alvoto.coletor.modelo.entrada.NotaDeEntrada
import br.com.alvoto.coletor.modelo.entrada.NotaDeEntradaCompleta

@Dao
interface NotaDeEntradaDao {
    /**
     * The transaction reads the main row and its relations together; with several rows flagged 0,
     * only the first is returned.
     */
    @Transaction
    @Query("SELECT * FROM notaDeEntrada WHERE em_conferencia = 0")
    fun obterNotaDeEntradaCompleta(): NotaDeEntradaCompleta

    /**
     * Counting the column gives the row count, because the WHERE clause leaves only non-null
     * values.
     */
    @Query("SELECT COUNT(em_conferencia) FROM notaDeEntrada WHERE em_conferencia = 1")
    fun notasEmConferencia(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun incluirNotaDeEntrada(notaDeEntrada: NotaDeEntrada): Long

    @Update
    fun atualiza(notaDeEntrada: NotaDeEntrada)

    @Query("DELETE FROM notaDeEntrada")
    fun excluirTudo()
}
