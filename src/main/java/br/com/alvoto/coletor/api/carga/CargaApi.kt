/*
 * Wraps the carga endpoints. Each method builds a Retrofit service from the injected factory on
 * every call, runs the request synchronously with execute(), and passes it through
 * validarRespostaRetrofit, whose nullable result is returned or inspected. Reserving and releasing
 * an orçamento target Destino.ENTERPRISE with ENTERPRISE_ORCAMENTO bad-request handling, while the
 * other calls use the factory's default destination. Listing cargas walks the paged endpoint and
 * merges every page into one list.
 */
package br.com.alvoto.coletor.api.carga

import br.com.alvoto.coletor.api.BadRequestOption
import br.com.alvoto.coletor.api.carga.dto.CargaDto
import br.com.alvoto.coletor.api.carga.dto.ItemEnvioOrcamentoDto
import br.com.alvoto.coletor.api.respostas.RespostaControleOrcamento
import br.com.alvoto.coletor.api.respostas.RespostaSimplesLegado
import br.com.alvoto.coletor.api.validarRespostaRetrofit
import br.com.alvoto.coletor.config.factory.Destino
import br.com.alvoto.coletor.config.factory.RetrofitFactory
import javax.inject.Inject

class CargaApi @Inject constructor(
    private val retrofitFactory: RetrofitFactory
) : ICargaApi {

    override suspend fun buscarCargaParaConferencia(
        numeroPedido: Int,
        numeroCarga: Int,
        token: String
    ): CargaDto? {
        // The default bad-request handling is used here, unlike the two ENTERPRISE calls below.
        val resposta = validarRespostaRetrofit {
            retrofitFactory().create(CargaRetrofitService::class.java).buscarAgruparProdutoIgual(
                numeroPedido = numeroPedido,
                numeroCarga = numeroCarga,
                token = token
            ).execute()
        }
        // Only the first entity is returned and any others are dropped; no body or an empty list gives null.
        return if ((resposta?.data?.entities?.size ?: 0) > 0) resposta!!.data.entities[0] else null
    }

    override suspend fun buscarAgruparProdutoIgual(
        token: String
    ): List<CargaDto>? {
        val cargas = mutableListOf<CargaDto>()
        var isUltimaResposta = false
        // Paging starts at page 1, so the first request asks for page 1.
        var paginaPesquisa = 1
        // Percorre as páginas até a última ou até uma página sem registros
        while (isUltimaResposta.not()) {
            // If any page fails, the whole call returns null and entities already gathered from
            // earlier pages are dropped.
            val resposta = validarRespostaRetrofit {
                retrofitFactory().create(CargaRetrofitService::class.java).buscarAgruparProdutoIgual(
                    numeroPagina = paginaPesquisa,
                    token = token
                ).execute()
            } ?: return null
            paginaPesquisa++
            isUltimaResposta = resposta.data.isLastPage || resposta.data.rowsCount == 0
            // The stopping page's entities are still added, so the last page's data is kept.
            cargas += resposta.data.entities
        }
        return when {
            // A null return therefore covers both a failed page and a listing with no entities at
            // all.
            cargas.isEmpty() -> null
            else -> cargas
        }
    }

    override suspend fun sinalizarEmUsoParaConferenciaNoColetor(
        numeroPedido: Int, numeroCarga: Int, token: String
    ): RespostaControleOrcamento? =
        validarRespostaRetrofit(tratarBadRequest = BadRequestOption.ENTERPRISE_ORCAMENTO) {
            retrofitFactory(Destino.ENTERPRISE).create(CargaRetrofitService::class.java).sinalizarEmUsoParaConferenciaNoColetor(
                numeroPedido = numeroPedido,
                numeroCarga = numeroCarga,
                token = token
            ).execute()
        }

    /**
     * This mirrors sinalizarEmUsoParaConferenciaNoColetor, with the same destination, bad-request
     * option and arguments.
     */
    override suspend fun liberarOrcamentoEmUsoNoColetor(
        numeroPedido: Int, numeroCarga: Int, token: String
    ): RespostaControleOrcamento? =
        validarRespostaRetrofit(tratarBadRequest = BadRequestOption.ENTERPRISE_ORCAMENTO) {
            retrofitFactory(Destino.ENTERPRISE).create(CargaRetrofitService::class.java).liberarOrcamentoEmUsoNoColetor(
                numeroPedido = numeroPedido,
                numeroCarga = numeroCarga,
                token = token
            ).execute()
        }

    override suspend fun porPedidoEProduto(
        itemPedido: ItemEnvioOrcamentoDto,
        token: String
    ): RespostaSimplesLegado? =
        validarRespostaRetrofit {
            retrofitFactory().create(CargaRetrofitService::class.java).porPedidoEProduto(
                itemPedido = itemPedido,
                token = token
            ).execute()
        }

    /**
     * This uses the same request body type and default destination as porPedidoEProduto, but a
     * different service method.
     */
    override suspend fun finalizarConferenciaItemCargaPorPedido(
        itemPedido: ItemEnvioOrcamentoDto,
        token: String
    ): RespostaSimplesLegado? =
        validarRespostaRetrofit {
            retrofitFactory().create(CargaRetrofitService::class.java).finalizarConferenciaItemCargaPorPedido(
                itemPedido = itemPedido,
                token = token
            ).execute()
        }
}
