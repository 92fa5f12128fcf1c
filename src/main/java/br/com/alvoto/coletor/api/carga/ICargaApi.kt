/*
 * Gives callers in coroutines suspending versions of the load operations, which return parsed
 * results instead of Retrofit Calls. Every method returns a nullable type, so callers must handle
 * a null result. buscarCargaParaConferencia narrows the result to the single load that matches an
 * order number and a load number.
 */
package br.com.alvoto.coletor.api.carga

import br.com.alvoto.coletor.api.carga.dto.CargaDto
import br.com.alvoto.coletor.api.carga.dto.ItemEnvioOrcamentoDto
import br.com.alvoto.coletor.api.respostas.RespostaControleOrcamento
import br.com.alvoto.coletor.api.respostas.RespostaSimplesLegado

interface ICargaApi {

    suspend fun buscarAgruparProdutoIgual(token: String): List<CargaDto>?

    suspend fun buscarCargaParaConferencia(
        numeroPedido: Int,
        numeroCarga: Int,
        token: String
    ): CargaDto?

    suspend fun sinalizarEmUsoParaConferenciaNoColetor(
        numeroPedido: Int,
        numeroCarga: Int,
        token: String
    ): RespostaControleOrcamento?

    suspend fun liberarOrcamentoEmUsoNoColetor(
        numeroPedido: Int,
        numeroCarga: Int,
        token: String
    ): RespostaControleOrcamento?

    suspend fun finalizarConferenciaItemCargaPorPedido(itemPedido: ItemEnvioOrcamentoDto, token: String): RespostaSimplesLegado?

    suspend fun porPedidoEProduto(itemPedido: ItemEnvioOrcamentoDto, token: String): RespostaSimplesLegado?
}
