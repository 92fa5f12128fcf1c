/*
 * Holds the REST server configuration that RetrofitFactory reads in the servidor_rest_mu table.
 * obter returns only the first row.
 */
package br.com.alvoto.coletor.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import br.com.alvoto.coletor.modelo.ServidorRestMU

@Dao
interface ServidorRestMUDao {

    // *************************** OPERAÇÕES DE ESCRITA ***************************
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun salvar(
        servidorRest: ServidorRestMU
    )

    /**
     * Calling this before salvar keeps at most one row, so obter returns the one just saved.
     */
    @Query("DELETE FROM servidor_rest_mu")
    fun excluirTodos()

    // ************************** OPERAÇÕES DE LEITURA ****************************

    @Query("SELECT * FROM servidor_rest_mu LIMIT 1")
    fun obter(): ServidorRestMU
}
