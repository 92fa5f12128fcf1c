/*
 * Implements IInventarioApi by creating an InventarioRetrofitService from the injected factory on
 * every call and running its request synchronously with execute() inside validarRespostaRetrofit.
 * That wrapper turns the Retrofit response into the returned value. The listing asks the factory
 * for Destino.ENTERPRISE, while insertion calls the factory without naming a Destino.
 */
package br.com.alvoto.coletor.api.inventario

import br.com.alvoto.coletor.api.inventario.dto.ItemEnvioInventarioDto
import br.com.alvoto.coletor.api.inventario.dto.ProdutoInventarioDto
import br.com.alvoto.coletor.api.respostas.RespostaSimplesLegado
import br.com.alvoto.coletor.api.validarRespostaRetrofit
import br.com.alvoto.coletor.config.factory.Destino
import br.com.alvoto.coletor.config.factory.RetrofitFactory
import javax.inject.Inject

class InventarioApi @Inject constructor(
    private val retrofitFactory: RetrofitFactory,
) : IInventarioApi {

    override suspend fun listarProdutosInventariados(
        filial: String?,
        filtroCodigoProduto: String?,
        filtroContados: Number?,
        filtroLote: String?,
        token: String?,
        tamanhoPagina: Int,
        numeroPagina: Int
    ) = validarRespostaRetrofit<List<ProdutoInventarioDto>>()
    {
        // Arguments are matched by position, so numeroPagina must come before tamanhoPagina to
        // follow the service's parameter order. Swapping them would send the page size as
        // NumeroPagina with no compile error, because both are Int.
        retrofitFactory(Destino.ENTERPRISE).create(InventarioRetrofitService::class.java)
            .listarProdutosInventariados(
                filial,
                filtroCodigoProduto,
                filtroContados,
                filtroLote,
                numeroPagina,
                tamanhoPagina,
                token
            ).execute()
    }

    override suspend fun inserirInventario(item: ItemEnvioInventarioDto?, token: String?) =
        validarRespostaRetrofit<RespostaSimplesLegado?>()
        {
            retrofitFactory().create(InventarioRetrofitService::class.java)
                .inserirInventario(item, token).execute()
        }
}
