package br.com.alvoto.coletor.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import br.com.alvoto.coletor.modelo.ProdutoInventariadoContado

/**
 * Classe que faz operações no banco de dados SQLite referente à entidade ProdutoInventariadoContado
 * @see ProdutoInventariadoContado
 */
@Dao
interface ProdutoInventariadoContadoDao {
    /**
     * Obtém o produto inventariado que já leu atraves do comando "SELECT" do banco
     * @param codigoProduto codigido do produto lido
     * @param lote
     * @return O produto que já foi lido
     */

    @Query("SELECT * FROM produtoInventariadoContado WHERE codigoProduto = :codigoProduto AND lote = :lote")
    fun obterProdutoInventariadoContado(
        codigoProduto: String?, lote: String?
    ): ProdutoInventariadoContado?

    /**
     * Obtém a quantidade de produtos já contados no coletor.
     * @return quantidade de produtos já contados
     */
    @Query("SELECT COUNT(codigoProduto) FROM produtoInventariadoContado")
    fun quantidadeProdutosContadosNoColetor(): Int

    /**
     * Inseri no banco os produtos que ja foram contados
     * @param produtoInventariadoContado produto  que sera adicionado no banco
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun incluirProdutoInventariadoContado(produtoInventariadoContado: ProdutoInventariadoContado)


    /**
     * Matches the stored row by primary key; an absent row is left unchanged and nothing is
     * inserted.
     */
    @Update
    fun atualizarProdutoInventariadoContado(produtoInventariadoContado: ProdutoInventariadoContado)



    /**
     * Empties the table but keeps its schema, so later inserts still work.
     */
    @Query("DELETE FROM produtoInventariadoContado")
    fun apagarTodosContadosColetor()


    /**
     * Removes the table itself, so queries on it fail with no such table until it is created
     * again.
     */
    @Query("DROP TABLE if EXISTS produtoInventariadoContado")
    fun apagarTabela()
}
