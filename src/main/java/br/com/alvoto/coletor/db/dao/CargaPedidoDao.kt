/*
 * Room queries over cargaPedido, split by the em_conferencia flag: rows flagged 0 are loaded with
 * their relations, and rows flagged 1 are counted.
 */
package br.com.alvoto.coletor.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import br.com.alvoto.coletor.modelo.carga.CargaPedido
import br.com.alvoto.coletor.modelo.carga.CargaPedidoCompleto

@Dao
interface CargaPedidoDao {
    /**
     * The transaction reads the main row and its related rows together; if several rows are
     * flagged 0, only the first is returned.
     */
    @Transaction
    @Query("SELECT * FROM cargaPedido WHERE em_conferencia = 0")
    fun obterCargaPedidoCompleto(): CargaPedidoCompleto

    @Query("SELECT COUNT(em_conferencia) FROM cargaPedido WHERE em_conferencia = 1")
    fun cargaPedidoEmConferencia(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun incluirCargaPedido(cargaPedido: CargaPedido): Long

    @Update
    fun atualiza(cargaPedido: CargaPedido)

    @Query("DELETE FROM cargaPedido")
    fun excluirTudo()
}
