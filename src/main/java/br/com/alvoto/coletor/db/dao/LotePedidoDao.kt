/*
 * Room access to lotePedido: newest-first listing, lookup by nome plus id, insert with replace,
 * update, and clearing of the table.
 */
package br.com.alvoto.coletor.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import br.com.alvoto.coletor.modelo.carga.LotePedido

@Dao
interface LotePedidoDao {
    @Query("SELECT * FROM lotePedido  ORDER BY datahora DESC")
    fun obterLotes(): List<LotePedido>

    /**
     * Both nome and id must match; null means there is no such row.
     */
    @Query("SELECT * FROM lotePedido WHERE nome = :lote AND id = :itemId")
    fun obterLote(lote: String, itemId: Long): LotePedido?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun incluirLote(lote: LotePedido)

    @Update
    fun atualizaLote(lote: LotePedido)

    @Query("DELETE FROM lotePedido")
    fun excluirTudo()
}
