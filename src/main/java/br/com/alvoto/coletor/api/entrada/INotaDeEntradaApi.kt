/*
 * Suspend operations on entry invoices, most of them keyed by an order number, each taking a token
 * and returning a nullable result that callers must check. The method names match those of
 * NotaDeEntradaRetrofitService, but buscarAgruparProdutoIgual returns a plain list here instead of
 * a wrapped response.
 */
package br.com.alvoto.coletor.api.entrada

import br.com.alvoto.coletor.api.entrada.dto.ItemEnvioNotaDto
import br.com.alvoto.coletor.api.entrada.dto.NotaDeEntradaDto
import br.com.alvoto.coletor.api.respostas.RespostaEnterprise
import br.com.alvoto.coletor.api.respostas.RespostaSimplesLegado

interface INotaDeEntradaApi {
    
    /**
     * Checks one invoice item, which carries its own identifying data, so the token is the only
     * other argument.
     */
    suspend fun porNotaEProduto(
        itemNota: ItemEnvioNotaDto,
        token: String
    ): RespostaSimplesLegado?

    suspend fun buscarAgruparProdutoIgual(
        token: String
    ): List<NotaDeEntradaDto>?
    
    suspend fun buscarNotaDeEntradaParaConferencia(
        numeroOrdem: Int,
        token: String
    ): NotaDeEntradaDto?
    
    suspend fun alterarStatusParaAgConferencia(
        numeroOrdem: Int,
        token: String
    ): RespostaEnterprise?
    
    suspend fun confirmaConferenciaTotal(
        numeroOrdem: Int,
        token: String
    ): RespostaSimplesLegado?
    
    suspend fun controleExclusividade(
        numeroOrdem: Int,
        token: String
    ): RespostaEnterprise?
    
    suspend fun sinalizarEmUsoParaConferenciaNoColetor(
        numeroOrdem: Int,
        token: String
    ): RespostaEnterprise?
}
