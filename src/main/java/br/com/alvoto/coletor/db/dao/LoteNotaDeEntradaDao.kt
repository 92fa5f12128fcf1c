/*
 * Room access to loteNotaDeEntrada: lists lots newest first by datahora, finds lots by nome,
 * inserts with replace, updates rows and clears the table.
 */
package br.com.alvoto.coletor.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import br.com.alvoto.coletor.modelo.entrada.LoteNotaDeEntrada

@Dao
interface LoteNotaDeEntradaDao {
    @Query("SELECT * FROM loteNotaDeEntrada ORDER BY datahora DESC")
    fun obterLotes(): List<LoteNotaDeEntrada>

    /**
     * Returns every row with that nome, or an empty list when none match.
     */
    @Query("SELECT * FROM loteNotaDeEntrada WHERE nome = :lote")
    fun obterPorLote(lote: String): List<LoteNotaDeEntrada>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun incluirLote(lote: LoteNotaDeEntrada)

    @Update
    fun atualizaLote(lote: LoteNotaDeEntrada)

    @Query("DELETE FROM loteNotaDeEntrada")
    fun excluirTudo()
}
