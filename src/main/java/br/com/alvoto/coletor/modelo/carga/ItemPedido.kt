/*
 * Order line for a product: fixed ordered quantity plus mutable checked quantities (ERP and
 * local), first entered quantity and last identification type.
 */
package br.com.alvoto.coletor.modelo.carga

import br.com.alvoto.coletor.helpers.TipoIdentificado
import br.com.alvoto.coletor.modelo.Produto

data class ItemPedido(
        val id: Long = 0,
        val idCargaPedido: Long,
        val numeroCarga: Int,
        val numeroPedido: Int,
        val produto: Produto,
        val quantidade: Float,
        var quantidadeConferidaERP: Float = 0f,
        var quantidadeConferidaLocal: Float = 0f,
        var primeiraQuantidadeLancada: Float = 0.0F,
        var ultimaIdentificacao: TipoIdentificado = TipoIdentificado.INALTERADO
) {
    /**
     * Recomputed on each read from produto's codigo plus digitoVerificador; nothing is stored.
     */
    val codigoDV get() = produto.run { codigo + digitoVerificador }
}
