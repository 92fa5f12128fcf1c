/*
 * Parses and checks product entries made as an optional quantity, a '*', then a code. The input
 * filters limit keystrokes and share inicioLancamento and primeiroCaractereTempo to stamp when the
 * code part starts. getLancadoViaLeitor compares that stamp with the clock to tell a scanner from
 * typing. obtemItemLancado splits the line, localizaItem matches the code to an order item, and
 * validaLancamentoProduto applies the product rules whose outcome exibeErroLancamento reports.
 */
package br.com.alvoto.coletor.helpers

import android.os.SystemClock
import android.text.InputFilter
import android.text.Spanned

import br.com.alvoto.coletor.modelo.Produto
import br.com.alvoto.coletor.modelo.carga.ItemPedido
import kotlin.math.sign

object ProdutoUtils {

    /**
     * True while the code part is being entered; cleared by a typed '*' and by
     * getLancadoViaLeitor, so the next code character stamps the time again.
     */
    var inicioLancamento = false
    /**
     * When true, getLancadoViaLeitor reports scanner input whatever the timing.
     */
    var codigoCapturado = false
    private val separadoresDecimais = arrayOf(',', '.')
    private val caracteresDigitacaoProduto = arrayOf('*')
        .plus(separadoresDecimais)

    /**
     * Scanner input if the code arrived within 1500 ms of its first character: stamped at 10000
     * and checked at 11200 passes. It also clears inicioLancamento.
     */
    fun getLancadoViaLeitor(): Boolean {
        inicioLancamento = false
        return codigoCapturado || SystemClock.uptimeMillis() - primeiroCaractereTempo < 1500
    }

    /**
     * Only an all-digit string that fits in a Long qualifies, so very long digit strings are
     * neither kind of code.
     */
    fun String.codigoDeEmbalagem() = length > 13 && toLongOrNull() != null

    fun String.codigoDeProduto() = length == 13 && toLongOrNull() != null

    private fun teclaValida(key: Char): Boolean {
        return key.isDigit() || caracteresDigitacaoProduto.contains(key)
    }

    var primeiroCaractereTempo = SystemClock.uptimeMillis()

    /**
     * Returning "" drops the typed text and null keeps it. Without alfaNumerico only digits, '*',
     * ',' and '.' pass. A '*' needs a non-empty line that has no '*' and is not just ",", and a
     * ',' is refused after a ',' or a '*'.
     */
    fun filtraDigitacaoProduto(alfaNumerico: Boolean = false) = InputFilter { digitado, _, _, linha, _, _ ->

        if (digitado.isNotEmpty() && !alfaNumerico) {
            if (digitado[0] == '*') {
                if (linha.contains('*') || linha.isEmpty() || linha.toString() == ",") {
                    return@InputFilter ""
                }
            }
            if (digitado[0] == ',') {
                if (linha.contains(',') || linha.contains('*')) {
                    return@InputFilter ""
                }
            }
            if (!teclaValida(digitado[0])) return@InputFilter ""
        }

        // The typed text is appended to the end whatever the cursor position.
        val linhaCompleta = "$linha$digitado"
        inicioLancamento = inicioLancamento && digitado != "*"

        if (linhaCompleta.isNotEmpty() && !inicioLancamento) {
            val tamanho = linhaCompleta.length
            // Marks a start unless the line now ends in a lone '*' after other text: with "3" then
            // "*", "3*" stays unmarked, and the next digit ("3*7") marks it and stamps the time.
            inicioLancamento = !(linhaCompleta[tamanho - 1] == '*' && tamanho != 1 && linhaCompleta[tamanho - 2] != '*')
            if (inicioLancamento) primeiroCaractereTempo = SystemClock.uptimeMillis()
        }
        return@InputFilter null
    }

    /**
     * Refuses a second separator: with "2,5" present, '.' or ',' is dropped.
     */
    fun filtraDigitacaoQuantidade() = InputFilter { digitado, _, _, linha, _, _ ->

        if (digitado.isNotEmpty() && separadoresDecimais.contains(digitado[0]) && linha.containsOneOf(separadoresDecimais)) {
            return@InputFilter ""
        }
        return@InputFilter null
    }

    private fun CharSequence.containsOneOf(chars: Array<Char>): Boolean {
        for (char in chars) if (this.contains(char)) return true
        return false
    }

    /**
     * "3,5*7890" gives code "7890" and quantity 3.5. Without '*', the trimmed line is the code,
     * and the quantity stays 0, as it also does when the part before '*' fails to parse.
     */
    fun obtemItemLancado(linhaDigitada: String): ItemLancado {
        var quantidadeLancada = 0f
        var produto = linhaDigitada.trim()

        if (linhaDigitada.contains("*")) {
            produto = linhaDigitada.split("*")[1]
            try {
                quantidadeLancada = linhaDigitada.split("*")[0].replace(",", ".").toFloat()
            } catch (e: Exception) {
            }
        }
        return ItemLancado(produto, quantidadeLancada)
    }

    /**
     * Codes are paired by position with the '|' list: "A,B".quantidade("B", "2|5") gives 5. An
     * absent code gives index -1, so the lookup throws and 0 is returned.
     */
    fun String.quantidade(codigo: String, quantidades: String): Float {
        val indice = split(',').indexOf(codigo)
        var quantidadeDoCodigo = 0f
        try {
            quantidadeDoCodigo = quantidades.split('|')[indice].toFloat()
        } catch (e: Exception) {
        }
        return quantidadeDoCodigo
    }

    /**
     * Tries reference, then packaging, then the positional code. The first two are accepted only
     * if paramLotePeloCodigoReferenciaSaida is set or the product has no lots; otherwise the
     * search falls through.
     */
    fun localizaItem(
            codigoDigitado: String,
            itens: List<ItemPedido>,
            paramLotePeloCodigoReferenciaSaida: Boolean): IdentificacaoRespostaItem {
        data class CodigoDecomposto(
                val codigoDV: String,
                val lote: String,
                val pallet: String
        )

        // codigoDV: posições 0 a 5, lote: posições 6 a 10, pallet: restante
        fun decompoeCodigo(): CodigoDecomposto {
            /**
             * Inputs under 6 characters leave all parts empty; "ABC123L0001P9" gives "ABC123",
             * "L0001", "P9".
             */
            val codigoDV = if (codigoDigitado.length >= 6) codigoDigitado.substring(0, 6).trim() else ""
            val lote = if (codigoDigitado.length >= 6) codigoDigitado.substring(6, minOf(11, codigoDigitado.length)).trim() else ""
            val pallet = if (codigoDigitado.length > 11) codigoDigitado.substring(11, codigoDigitado.length).trim() else ""
            return CodigoDecomposto(codigoDV.trim(), lote.trim(), pallet.trim())
        }

        val codigo = decompoeCodigo()
        var index: Int
        // Busca item pela referência
        index = itens.indexOfFirst { it.produto.referencias.codigoExiste(codigoDigitado) }
        if (index > -1 && (paramLotePeloCodigoReferenciaSaida || itens[index].produto.lotes.isEmpty())) {
            return IdentificacaoRespostaItem(index = index)
        }
        // Busca item pela embalagem
        index = itens.indexOfFirst { codigoDigitado.codigoDeEmbalagem() && it.produto.embalagens.codigoExiste(codigoDigitado) }
        if (index > -1 && (paramLotePeloCodigoReferenciaSaida || itens[index].produto.lotes.isEmpty())) {
            return IdentificacaoRespostaItem(tipo = TipoIdentificado.EMBALAGEM, index = index)
        }
        // Busca item pelo codigoDV
        index = itens.indexOfFirst { codigo.codigoDV == it.codigoDV }
        if (index > -1) {
            // A lot alone must exist in the product's lots. A pallet under the same lot condition
            // as above must exist in its pallets. Otherwise, when both parts are present,
            // PALLET_LOTE is returned without checking either list.
            return if (codigo.pallet.isEmpty() && codigo.lote.isNotEmpty()) {
                if (itens[index].produto.lotes.codigoExiste(codigo.lote)) {
                    IdentificacaoRespostaItem(codigo.lote, tipo = TipoIdentificado.LOTE, index = index)
                } else {
                    itemNaoEncontrado
                }
            } else if (codigo.pallet.isNotEmpty() && (paramLotePeloCodigoReferenciaSaida || itens[index].produto.lotes.isEmpty())) {
                if (itens[index].produto.pallets.codigoExiste(codigo.pallet)) {
                    IdentificacaoRespostaItem(pallet = codigo.pallet, tipo = TipoIdentificado.PALLET_LIVRE, index = index)
                } else {
                    itemNaoEncontrado
                }
            } else if (codigo.pallet.isNotEmpty() && codigo.lote.isNotEmpty()) {
                IdentificacaoRespostaItem(codigo.lote, codigo.pallet, TipoIdentificado.PALLET_LOTE, index)
            } else {
                itemNaoEncontrado
            }
        }

        return itemNaoEncontrado
    }

    /**
     * Exact match against a comma list: "12" does not match "123,45".
     */
    private fun String.codigoExiste(valor: String) = split(',').contains(valor)

    /**
     * Works in thousandths: 1.5 with minimum 0.5 gives 1500 % 500 = 0, which is valid, while 1.2
     * leaves 200, which is invalid. A remainder whose sign differs from the minimum's is first
     * shifted by one multiple.
     */
    fun Float.quantidadeValida(quantidadeMinima: Float): Boolean {
        val multiplo = 1000 * quantidadeMinima
        var resto = 1000 * this
        resto %= multiplo
        if (resto != 0f && resto.sign.toDouble() != multiplo.sign.toDouble()) resto += multiplo

        return resto == 0f
    }

    /**
     * The first failing rule wins. getLancadoViaLeitor runs only for products that block typed
     * codes, so only then is inicioLancamento cleared. Mode 1 forbids a typed quantity and mode 2
     * requires one.
     */
    fun validaLancamentoProduto(item: ItemLancado, produto: Produto): ResultadoLancamento {
        return when {
            produto.bloquearDigitacaoCodigoBarrasNoCaixa && !getLancadoViaLeitor() -> ResultadoLancamento.NAO_PERMITE_DIGITAR
            produto.digitarQuantidadeDeItensNoCaixa == 1 && item.quantidadeLancada > 0 -> ResultadoLancamento.NAO_PERMITE_DIGITAR_QUANTIDADE
            produto.digitarQuantidadeDeItensNoCaixa == 2 && item.quantidadeLancada == 0f -> ResultadoLancamento.QUANTIDADE_INVALIDA
            produto.quantidadeMinimaVenda > 0 && !item.quantidadeLancada.quantidadeValida(produto.quantidadeMinimaVenda) -> ResultadoLancamento.QUANTIDADE_NAO_E_MULTIPLO_DA_MINIMA
            else -> ResultadoLancamento.SEM_ERROS
        }
    }

    /**
     * SEM_ERROS shows no message.
     */
    fun exibeErroLancamento(item: ResultadoLancamento) {
        when (item) {
            ResultadoLancamento.NAO_LOCALIZADO -> ColetorUtils.exibeMensagem("Produto não encontrado!")
            ResultadoLancamento.NAO_PERMITE_DIGITAR -> ColetorUtils.exibeMensagem("Produto não pode ser digitado!")
            ResultadoLancamento.NAO_PERMITE_DIGITAR_QUANTIDADE -> ColetorUtils.exibeMensagem("Quantidade não pode ser digitada!")
            ResultadoLancamento.QUANTIDADE_NAO_E_MULTIPLO_DA_MINIMA -> ColetorUtils.exibeMensagem("Quantidade informada não é múltiplo da quantidade mínima para venda!")
            ResultadoLancamento.QUANTIDADE_INVALIDA -> ColetorUtils.exibeMensagem("A quantidade informada não é válida!")
            else -> {}
        }
    }
}
