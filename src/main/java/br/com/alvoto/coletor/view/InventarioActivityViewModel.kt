/*
 * Keeps the state of an inventory counting screen and moves product counts between the ERP, a
 * per-branch JSON file and a local table of counted products. atualizaLista builds the working
 * list. It fetches the branch's products page by page when online, or reads the last saved file
 * when not. It then merges each product with its locally stored count and publishes the result
 * through listaOriginal. salvarInventario sends each counted or not-existing item to the ERP and
 * writes the moved quantity back to both the working list and the local table.
 * identificarProdutoListaInventariados matches a scanned code against listaProdutosInventario, so
 * it can only run after atualizaLista has assigned that list.
 */
package br.com.alvoto.coletor.view

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.alvoto.coletor.api.inventario.dto.ItemEnvioInventarioDto
import br.com.alvoto.coletor.api.inventario.dto.ProdutoInventarioDto
import br.com.alvoto.coletor.casos_uso.inventario.ApagarTabelaUseCase
import br.com.alvoto.coletor.casos_uso.inventario.AtualizarProdutoInventariadoContadoUseCase
import br.com.alvoto.coletor.casos_uso.inventario.IncluirProdutoInventariadoContadoUseCase
import br.com.alvoto.coletor.casos_uso.inventario.InserirQuantidadeContadaErpUseCase
import br.com.alvoto.coletor.casos_uso.inventario.ObterListaProdutosInventariadosUseCase
import br.com.alvoto.coletor.casos_uso.inventario.ObterProdutoInventariadoContadoUseCase
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.helpers.ColetorDialogs
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.helpers.ColetorUtils.muProgressTask
import br.com.alvoto.coletor.helpers.ColetorUtils.obterParametro
import br.com.alvoto.coletor.modelo.ProdutoInventariadoContado
import br.com.alvoto.coletor.modelo.Usuario
import com.google.gson.Gson
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InventarioActivityViewModel @Inject constructor(
    internal val inserirQuantidadeContadaErpUseCase: InserirQuantidadeContadaErpUseCase,
    internal val obterProdutoInventariadoContadoUseCase: ObterProdutoInventariadoContadoUseCase,
    internal val atualizarProdutoInventariadoContadoUseCase: AtualizarProdutoInventariadoContadoUseCase,
    internal val obterListaProdutosInventariadosUseCase: ObterListaProdutosInventariadosUseCase,
    internal val apagarTabelaUseCase: ApagarTabelaUseCase,
    internal val verificaConectividadeUseCase: VerificaConectividadeUseCase,
    internal val incluirProdutoInventariadoContadoUseCase: IncluirProdutoInventariadoContadoUseCase,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase
) : ViewModel() {

    /**
     * Assigned only inside the coroutine started by init, so it stays null until
     * obterUsuarioLogadoUseCase returns.
     */
    private var usuarioLogado: Usuario? = null

    /**
     * Holds "S" or "N" once the init coroutine finishes. Until then it is null, and readers get
     * null.
     */
    var paramUtilizarDescricaoLonga: String? = null

    init {
        viewModelScope.launch {
            usuarioLogado = obterUsuarioLogadoUseCase()
            // The general parameter is checked first, and the per-branch one only if the first is
            // not "S". When parametros is null, toString turns the null result into "null", which
            // falls through to "N".
            paramUtilizarDescricaoLonga =
                if (usuarioLogado!!.parametros?.let {
                        it.obterParametro(ColetorUtils.UTILIZAR_DESCRICAO_LONGA_PRODUTOS)
                    }.toString() == "S"
                ) {
                    "S"
                } else if (usuarioLogado!!.parametros?.let {
                        it.obterParametro(ColetorUtils.UTILIZAR_DESCRICAO_LONGA_PRODUTOS_POR_FILIAL)
                    }.toString() == "S"
                ) {
                    "S"
                } else {
                    "N"
                }
        }
    }

    /**
     * Assigned only by atualizaLista, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listaProdutosInventario: List<ProdutoInventarioDto>
    /**
     * Receives the same list instance that atualizaLista stores in
     * listaProdutosInventarioListagem.
     */
    var listaOriginal: MutableLiveData<List<ProdutoInventariadoContado>> = MutableLiveData(null)
    var listaFiltrada: ArrayList<ProdutoInventariadoContado> = arrayListOf()
    /**
     * Working list that salvarInventario walks and updates in place by index. atualizaLista
     * replaces it whole.
     */
    var listaProdutosInventarioListagem: MutableList<ProdutoInventariadoContado> = arrayListOf()
    /**
     * Only the text before the first " -" is used as the branch oid. For example, "12 - Centro"
     * gives "12".
     */
    var codigoFilialFiltro: MutableLiveData<String> = MutableLiveData()
    val filtroCodigoBarras = MutableLiveData("")
    val filtroLote = MutableLiveData("")
    val filtroContados = MutableLiveData<Number>(1)
    val produtoSelecionado = MutableLiveData<ProdutoInventariadoContado>(null)
    val produtoNaoExistenteSelecionado = MutableLiveData<ProdutoInventariadoContado>(null)
    var posicaoProdutoSelecionado = 0
    var posicaoProdutoNaoExistenteSelecionado = 0

    /**
     * Signals a scan request through acaoLerCodigo. This class never sets it back to false.
     */
    fun lerCodigoDeBarras() {
        this.acaoLerCodigo.value = true
    }

    val acaoLerCodigo = MutableLiveData(false)

    val posicaoProdutoApagarContados = MutableLiveData<Int>(null)

    /**
     * Gets the ERP user message of each failed item as it happens, so after a run it holds the
     * last failure.
     */
    var msgErroSalvarContagemItem: MutableLiveData<String?> = MutableLiveData()
    /**
     * Set to true after every item that is stored successfully, not once per run.
     */
    var sincronizadoErp: MutableLiveData<Boolean?> = MutableLiveData(false)

    /**
     * Does nothing but show an error dialog when there is no connectivity. Otherwise each item is
     * sent on its own, and a failure does not stop the remaining items.
     */
    fun salvarInventario() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if (verificaConectividadeUseCase()) {
                    viewModelScope.muProgressTask {
                        val calendar = Calendar.getInstance()
                        val formatter = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            Locale.getDefault()
                        )
                        // One timestamp is taken before the loop, so every item sent in this run
                        // carries the same start date.
                        val dataInicioInventario: String = formatter.format(calendar.time)
                        listaProdutosInventarioListagem.forEachIndexed { indice, item ->
                            if (item.contadosColetor > 0f || item.naoExistente) {
                                // An item marked as not existing is sent with quantity 0, whatever
                                // its collector count.
                                val parametroInventarioModel = ItemEnvioInventarioDto(
                                    item.referenciaProduto,
                                    item.loteInterno.trim(),
                                    item.oidFilial,
                                    "",
                                    item.codigoProduto,
                                    if (item.naoExistente) 0f else item.contadosColetor,
                                    true,
                                    dataInicioInventario
                                )
                                val respostaSalvarItem =
                                    inserirQuantidadeContadaErpUseCase(parametroInventarioModel)
                                // return@forEachIndexed works as a continue. The failed item keeps
                                // its collector count in the list and in the table, so it is sent
                                // again on the next save.
                                if (respostaSalvarItem?.hasError == true) {
                                    msgErroSalvarContagemItem.postValue(respostaSalvarItem.error?.userMessage)
                                    return@forEachIndexed
                                }

                                // The stored record supplies only the id; every other field comes
                                // from the list item. Example: contadosErp 5 and contadosColetor 3
                                // become 8 and 0. A not-existing item with contadosColetor 3 keeps
                                // 5, and its naoExistente flag is cleared. The !! throws if no row
                                // exists for this code and lote.
                                val produtoInventariado = obterProdutoInventariadoContadoUseCase(
                                    item.codigoProduto,
                                    item.lote
                                )!!

                                // A quantidade enviada ao ERP passa para contadosErp e a contagem do coletor é zerada
                                val produtoInventariadoModificar = ProdutoInventariadoContado(
                                    produtoInventariado.id,
                                    item.oidFilial,
                                    item.referenciaProduto,
                                    item.codigoProduto,
                                    item.descricaoProduto,
                                    item.descricaoProdutoLonga,
                                    item.lote,
                                    item.loteInterno,
                                    item.contadosErp + (if (item.naoExistente) 0f else item.contadosColetor),
                                    0F,
                                    false,
                                    null,
                                    item.codigoBipado
                                )

                                // Replacing the entry keeps the on-screen list in step with the
                                // row written just below.
                                listaProdutosInventarioListagem[indice] = produtoInventariadoModificar
                                atualizarProdutoInventariadoContadoUseCase.invoke(
                                    produtoInventariadoModificar
                                )
                                sincronizadoErp.postValue(true)
                            }
                        }
                    }
                } else {
                    ColetorDialogs.exibeErro("O aplicativo encontra-se off-line")
                }
            }
        }
    }

    /**
     * Fire-and-forget: the write runs in its own coroutine and the caller does not wait for it.
     * Each branch has its own file, which is overwritten on every call.
     */
    fun saveJsonToFile(
        context: Context,
        listaProdutosInventario: List<ProdutoInventarioDto>,
        oidFilial: String
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val gson = Gson()
                val file = File(context.filesDir, "listaProdutosInventario${oidFilial}.json")
                val jsonString = gson.toJson(listaProdutosInventario)
                file.writeText(jsonString)
            }
        }
    }

    /**
     * Returns an empty list when no file exists for the branch. An example is a branch that has
     * never been loaded while online.
     */
    suspend fun loadJsonFromFile(context: Context, oidFilial: String): List<ProdutoInventarioDto> {
        return withContext(Dispatchers.IO) {
            val file = File(context.filesDir, "listaProdutosInventario${oidFilial}.json")
            if (file.exists()) {
                val jsonString = file.readText()
                val gson = Gson()
                gson.fromJson(jsonString, Array<ProdutoInventarioDto>::class.java).toList()
            } else {
                emptyList()
            }
        }
    }

    /**
     * If online mode is requested without connectivity, an error is shown but the method goes on.
     * The connectivity check below then fails, so the list comes from the saved file.
     */
    suspend fun atualizaLista(
        context: Context,
        offline: Boolean
    ) {
        if (!offline) {
            if (!verificaConectividadeUseCase()) {
                ColetorDialogs.exibeErro("O aplicativo encontra-se off-line")
            }
        }
        viewModelScope.muProgressTask {
            // Without a selected branch nothing is loaded, and listaOriginal keeps its previous
            // value.
            if (codigoFilialFiltro.value.isNullOrEmpty()) {
                return@muProgressTask
            }
            val filialSelecionada = codigoFilialFiltro.value!!.split(" -")
            val oidFilialSelecionada = filialSelecionada[0]
            val produtos = arrayListOf<ProdutoInventariadoContado>()
            if (!offline && verificaConectividadeUseCase()) {
                val listaProdutosInventarioTemp = arrayListOf<ProdutoInventarioDto>()
                // Pages of 2000 are requested from page 1 until an empty page comes back. For 4500
                // products, pages 1 to 3 return 2000, 2000 and 500, and page 4 ends the loop.
                for (pageNumber in 1 until Int.MAX_VALUE) {
                    val listaProdutosInventarioPaginada: List<ProdutoInventarioDto> =
                        obterListaProdutosInventariadosUseCase.invoke(
                            oidFilialSelecionada,
                            null,
                            null,
                            null,
                            2000,
                            pageNumber
                        )!!
                    if (listaProdutosInventarioPaginada.isEmpty()) {
                        break
                    }
                    listaProdutosInventarioTemp.addAll(listaProdutosInventarioPaginada)
                }
                listaProdutosInventario = listaProdutosInventarioTemp

                // The fresh ERP list is saved so that a later offline load of this branch finds
                // it.
                saveJsonToFile(context, listaProdutosInventario, oidFilialSelecionada)
            } else {
                listaProdutosInventario = loadJsonFromFile(context, oidFilialSelecionada)
            }

            // Com conexão, a quantidade do ERP vem da lista recebida; sem conexão, da contagem local
            val conectividade = !offline && verificaConectividadeUseCase()

            // All local counts are read before the table is cleared on the next line. Reversing
            // the two steps would lose every collector count and not-existing flag when online.
            val contados = listaProdutosInventario.associateWith { obterProdutoInventariadoContadoUseCase(it.codigoProduto, it.lote) }
            // The table is only wiped when online, and every merged product is then inserted again
            // in the loop below.
            if (conectividade) apagarTabelaUseCase()

            for (produto in listaProdutosInventario) {
                val produtoInventariado = contados[produto]

                val produtoContado = ProdutoInventariadoContado(
                    oidFilial = produto.oidFilial,
                    referenciaProduto = produto.referenciaProduto,
                    codigoProduto = produto.codigoProduto,
                    descricaoProduto = produto.descricaoProduto,
                    descricaoProdutoLonga = produto.descricaoProdutoLonga,
                    lote = produto.lote,
                    loteInterno = produto.loteInterno,
                    contadosErp = if (!conectividade) {
                        // Offline, a product with no stored row starts with an ERP count of 0.
                        produtoInventariado?.contadosErp ?: 0F
                    } else {
                        produto.quantidadeContada
                    },
                    contadosColetor = produtoInventariado?.contadosColetor ?: 0F,
                    naoExistente = produtoInventariado?.naoExistente ?: false,
                    dataAtualizacao = produtoInventariado?.dataAtualizacao,
                    codigoBipado = produtoInventariado?.codigoBipado
                )

                // Every product from the list is kept, whether or not it has been counted.
                produtos.add(produtoContado)
                if (conectividade) {
                    incluirProdutoInventariadoContadoUseCase(produtoContado)
                }
            }
            listaOriginal.postValue(produtos)
            listaProdutosInventarioListagem = produtos
            // Reports the size of the merged list, which equals the number of products received or
            // read from the file.
            ColetorUtils.exibeMensagem("Total de ítens encontrados: " + produtos.size)
        }
    }

    // Testa os formatos de código aceitos em ordem; o índice devolvido é o do produto em
    // listaProdutosInventario
    fun identificarProdutoListaInventariados(codigoBarras: String): Pair<Int, TipoIdentificacaoProduto> {
        // Products without a lote are tested first. Within each test the first match wins, and the
        // index is mapped back to the full list with indexOf.
        val inventarioSemLote =
            listaProdutosInventario.filter { it.lote.trim().isEmpty() }
        val inventarioComLote =
            listaProdutosInventario.filter { it.lote.trim().isNotEmpty() }

        var indice = inventarioSemLote.indexOfFirst {
            it.referenciaProduto.trim() == codigoBarras
        }
        if (indice > -1) return Pair(listaProdutosInventario.indexOf(inventarioSemLote[indice]), TipoIdentificacaoProduto.SEM_LOTE)

        indice = inventarioSemLote.indexOfFirst { produto ->
            produto.outrasReferencias.any { referencia ->
                referencia.codigoDeBarras.trim() == codigoBarras
            }
        }
        if (indice > -1) return Pair(listaProdutosInventario.indexOf(inventarioSemLote[indice]), TipoIdentificacaoProduto.SEM_LOTE)

        // Code plus check digit, e.g. code "123" and digit "4" match the scan "1234".
        indice = inventarioSemLote.indexOfFirst { produto ->
            produto.codigoProduto.trim() + produto.digitoVerificador.trim() == codigoBarras
        }
        if (indice > -1) return Pair(listaProdutosInventario.indexOf(inventarioSemLote[indice]), TipoIdentificacaoProduto.SEM_LOTE)

        // Packaging barcodes longer than 13 characters are compared exactly against the scan.
        indice = inventarioSemLote.indexOfFirst { produto ->
            produto.embalagens.filter { it.codigoDeBarras.trim().length > 13 }.any { embalagem ->
                embalagem.codigoDeBarras.trim() == codigoBarras
            }
        }
        if (indice > -1) return Pair(
            listaProdutosInventario.indexOf(inventarioSemLote[indice]),
            TipoIdentificacaoProduto.SEM_LOTE_OUTRAS_EMBALAGENS
        )

        // Built from code plus digit, six spaces and the first two characters of a packaging
        // barcode shorter than 13 characters. For example, "1234" with packaging "AB99" gives
        // "1234      AB".
        indice =
            inventarioSemLote.indexOfFirst { produto ->
                produto.embalagens.filter { it.codigoDeBarras.trim().length < 13 }.any { embalagem
                    ->
                    produto.codigoProduto.trim() + produto.digitoVerificador.trim() + "      " +
                            embalagem.codigoDeBarras.trim().take(2) == codigoBarras
                }
            }
        if (indice > -1) return Pair(
            listaProdutosInventario.indexOf(inventarioSemLote[indice]),
            TipoIdentificacaoProduto.SEM_LOTE_OUTRAS_EMBALAGENS
        )

        // The left side is code plus digit, the lote cut or padded to 5 characters, then three
        // spaces. The scan is padded to 14. Example: "123456" with lote "L01" gives "123456L01
        // ", which matches the scan "123456L01". With code plus digit shorter than 6 characters,
        // the left side is under 14 and cannot match.
        indice = inventarioComLote.indexOfFirst { produto ->
            produto.codigoProduto.trim() + produto.digitoVerificador.trim() +
                    produto.lote.trim().take(5).padEnd(5, ' ') + "   " ==
                    codigoBarras.padEnd(14, ' ')
        }
        if (indice > -1) return Pair(listaProdutosInventario.indexOf(inventarioComLote[indice]), TipoIdentificacaoProduto.COM_LOTE)

        // Like the lote format, but with one space and the first two characters of a short
        // packaging barcode, and no padding of the scan. Example: "123456", "L01", "AB99" gives
        // "123456L01   AB".
        indice =
            inventarioComLote.indexOfFirst { produto ->
                produto.embalagens.filter { it.codigoDeBarras.trim().length < 13 }.any { embalagem
                    ->
                    produto.codigoProduto.trim() + produto.digitoVerificador.trim() +
                            produto.lote.trim().take(5).padEnd(5, ' ') + " " +
                            embalagem.codigoDeBarras.trim().take(2) == codigoBarras
                }
            }
        if (indice > -1) return Pair(listaProdutosInventario.indexOf(inventarioComLote[indice]), TipoIdentificacaoProduto.COM_LOTE_OUTRAS_EMBALAGENS)

        // -1 tells the caller that no format matched any product.
        return Pair(-1, TipoIdentificacaoProduto.NAO_IDENTIFICADO)
    }

}
