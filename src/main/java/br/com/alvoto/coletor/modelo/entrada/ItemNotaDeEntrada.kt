/*
 * Room entity for one product line of a NotaDeEntrada, pairing the expected quantidade with
 * checked counts; the Produto fields are stored as columns of this same row.
 */
package br.com.alvoto.coletor.modelo.entrada

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import br.com.alvoto.coletor.modelo.Produto

/**
 * codigo_nota must match one NotaDeEntrada row; deleting the nota deletes its items.
 */
@Entity(foreignKeys = [
    ForeignKey(
        entity = NotaDeEntrada::class,
        parentColumns = arrayOf("codigo"),
        childColumns= arrayOf("codigo_nota"),
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("codigo_nota")]
)
data class ItemNotaDeEntrada(
    @PrimaryKey @ColumnInfo(name = "id_item_recebimento") val id: Long = 0,
    @ColumnInfo(name = "codigo_nota") val codigoNota: Int,
    val unidadeMedida: String,
    @Embedded val produto: Produto,
    val quantidade: Float,
    var quantidadeConferidaERP: Float = 0f,
    @Ignore var quantidadeConferidaLocal: Float = 0f,
    @Ignore var primeiraQuantidadeLancada: Float = 0f){
    // Codigo with its check digit appended, e.g. codigo "123" and digit "4" give "1234".
    val codigoDV : String get() = produto.codigo + produto.digitoVerificador
}
