/*
 * Room access to usuario: save with replace on key conflict, read the first row, and two methods,
 * excluir and logOff, that both delete every row.
 */
package br.com.alvoto.coletor.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.alvoto.coletor.modelo.Usuario

@Dao
interface UsuarioDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun salvar(usuario: Usuario)

    @Query("SELECT * FROM usuario LIMIT 1")
    fun buscarUsuario(): Usuario

    @Query("DELETE FROM usuario")
    fun excluir()

    @Query("DELETE FROM usuario")
    fun logOff()
}
