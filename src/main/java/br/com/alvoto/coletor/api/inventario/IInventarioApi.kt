/*
 * Contract for two suspending inventory calls: a paged listing of inventoried products narrowed by
 * filial, product code, filtroContados and lot, and the insertion of one item; both results may be
 * null.
 */
package br.com.alvoto.coletor.api.inventario

import br.com.alvoto.coletor.api.inventario.dto.ItemEnvioInventarioDto
import br.com.alvoto.coletor.api.inventario.dto.ProdutoInventarioDto
import br.com.alvoto.coletor.api.respostas.RespostaSimplesLegado

interface IInventarioApi {
    suspend fun listarProdutosInventariados(
        filial: String?,
        filtroCodigoProduto: String?,
        filtroContados: Number?,
        filtroLote: String?,
        token: String?,
        tamanhoPagina: Int,
        numeroPagina: Int
    ): List<ProdutoInventarioDto>?

    suspend fun inserirInventario(item: ItemEnvioInventarioDto?, token: String?): RespostaSimplesLegado?
}
