/*
 * Logs a user in, first against the locally stored user and then against the ERP security API, and
 * returns whether it worked. A local match needs the same login and the MD5 of the given password
 * to equal the stored hash; it then only restores the branch data and Sentry context. Otherwise,
 * if the device is online, the remote path runs in a fixed order: authenticate, check permissions,
 * read branch, token and parameter data, then replace the stored user. Both paths end by writing
 * the branch into the shared ColetorUtils.dadosFilial and tagging Sentry.
 */
package br.com.alvoto.coletor.casos_uso.seguranca

import br.com.alvoto.coletor.api.seguranca.SegurancaApi
import br.com.alvoto.coletor.api.seguranca.dto.AutenticarInputDto
import br.com.alvoto.coletor.casos_uso.comum.AtualizarFiliaisUseCase
import br.com.alvoto.coletor.casos_uso.comum.ObterDadosFilialUseCase
import br.com.alvoto.coletor.casos_uso.comum.ObterFilialUseCase
import br.com.alvoto.coletor.casos_uso.comum.ObterParametroUseCase
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterDadosUsuarioPorTokenUseCase
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import br.com.alvoto.coletor.db.dao.UsuarioDao
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.modelo.Usuario

import io.sentry.Sentry
import io.sentry.protocol.User

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All collaborators are injected, and this class keeps no state of its own; shared state lives in
 * ColetorUtils and the user DAO.
 */
class LoginUsuarioUseCase @Inject constructor(
    private val segurancaApi: SegurancaApi,
    private val usuarioDao: UsuarioDao,
    private val obterFilialUseCase: ObterFilialUseCase,
    private val atualizarFiliaisUseCase: AtualizarFiliaisUseCase,
    private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
    private val verificaConectividadeUseCase: VerificaConectividadeUseCase,
    private val obterDadosFilialUseCase: ObterDadosFilialUseCase,
    private val obterDadosUsuarioPorTokenUseCase: ObterDadosUsuarioPorTokenUseCase,
    private val obterParametroUseCase: ObterParametroUseCase,
) {
    /**
     * Sentry is tagged only when the "alvoto.desativarSentry" app metadata flag is false. Both
     * company fields must be non-null here, or the !! throws a NullPointerException.
     */
    private fun inicializaSentry(usuario: Usuario) {
        if (!ColetorUtils.appInfo.metaData.getBoolean("alvoto.desativarSentry")) {
            Sentry.setUser(
                User().apply {
                    username = usuario.login
                },
            )
            Sentry.setTag("", usuario.cnpjEmpresa!!)
            Sentry.setTag("", usuario.razaoSocialEmpresa!!)
        }
    }

    /**
     * Returns false when offline without a local match, or when authentication returns null or an
     * error. Exceptions from the API or DAO calls are not caught here.
     */
    suspend operator fun invoke(
        login: String,
        senha: String,
    ): Boolean {
        // The whole flow runs on Dispatchers.Default, and each return@withContext leaves this
        // block with the result of invoke.
        return withContext(Dispatchers.Default) {
            // Tenta login local

            val usuarioLogado = obterUsuarioLogadoUseCase()

            if (usuarioLogado != null) {
                // All four checks must hold. A stored user with a different login, or one whose
                // token or password hash is null, falls through to the remote login.
                if (usuarioLogado.token != null &&
                    usuarioLogado.senha != null &&
                    usuarioLogado.login == login &&
                    usuarioLogado.senha == ColetorUtils.md5(senha)
                ) {
                    // Sets the shared branch data from the stored oidFilial before the early
                    // return, just as a remote login does at the end.
                    ColetorUtils.dadosFilial = obterFilialUseCase(usuarioLogado.oidFilial)
                    inicializaSentry(usuarioLogado)
                    return@withContext true
                }
            }

            // Caso não tenha conseguido logar localmente
            if (!verificaConectividadeUseCase(false, "Login no ERP")) {
                // With no local match and no connectivity, login fails without any network call.
                return@withContext false
            }

            // When "alvoto.autenticaoBasica" is set, both sistema and oidAplicativo are sent as
            // null. Otherwise the fixed app string and id are sent.
            val autenticao =
                segurancaApi.autenticar(
                    AutenticarInputDto(
                        Usuario = login,
                        Senha = senha,
                        sistema =
                            if (ColetorUtils.appInfo.metaData.getBoolean("alvoto.autenticaoBasica")) {
                                null
                            } else {
                                "APP Coletor-VERSAO: 1.2.6"
                            },
                        oidAplicativo =
                            if (ColetorUtils.appInfo.metaData.getBoolean("alvoto.autenticaoBasica")) {
                                null
                            } else {
                                40635
                            },
                    ),
                )

            // A null response means failure, and nothing stored locally has been changed yet.
            if (autenticao == null) return@withContext false

            // A response with Erro set also fails. After this point Token is assumed non-null, and
            // the !! below throws if it is not.
            if (autenticao.Erro != null) return@withContext false

            // Obtém permissão de usuário em programas
            val permissaoAcessoEntrada =
                segurancaApi.verificarPermissaoUsuario(
                    autenticao.Token!!,
                    "CONFERENCIA_ENTRADA",
                    "CONSULTAR",
                )

            // The three permission checks run one after another with the same token. Their results
            // are stored unchanged in the new user's acesso fields.
            val permissaoAcessoSaida =
                segurancaApi.verificarPermissaoUsuario(
                    autenticao.Token,
                    "CONFERENCIA_SAIDA",
                    "CONSULTAR",
                )

            val permissaoAcessoInventario =
                segurancaApi.verificarPermissaoUsuario(
                    autenticao.Token,
                    "INVENTARIO",
                    "CONSULTAR",
                )

            // Dados da filial
            val dadosFilial = obterDadosFilialUseCase(autenticao.Token)

            // Dados por token
            val dadosPorToken = obterDadosUsuarioPorTokenUseCase(autenticao.Token)

            // A null dadosPorToken or a null OidFilial or OidEmpresa throws here. This happens
            // before the stored user is deleted.
            val oidFilial = dadosPorToken?.OidFilial!!
            val oidEmpresa = dadosPorToken?.OidEmpresa!!

            // Obtém parâmetros configurados
            val parametroDesdobrarProdutosNaoConferidos =
                obterParametroUseCase("DESDOBRAR_PRODUTOS_NAO_CONFERIDOS", oidFilial, token = autenticao.Token)
                    .uppercase()

            // The first three parameters are uppercased. The last three are used as returned.
            val parametroTrabalhaConfirmacaoConferenciaEntrada =
                obterParametroUseCase(
                    "TRABALHA_CONFIRMACAO_CONFERENCIA_ENTRADA",
                    oidFilial,
                    token = autenticao.Token,
                )
                    .uppercase()

            /**
             * Parâmetro para trabalhar a quantidade multiplicada por embalagem ao ler produto
             * com controle por lote e utilizando código de referência
             */
            val parametroTratarLeituraProdutoComControleLotePeloCodigoReferenciaNaSaida =
                obterParametroUseCase(
                    "TRATAR_LEITURA_PRODUTO_COM_CONTROLE_LOTE_PELO_CODIGO_REFERENCIA_NA_SAIDA",
                    oidFilial,
                    token = autenticao.Token,
                )
                    .uppercase()

            /**
             * Parâmetro para habilitar o modo antigo de inventário, exibindo a janela de edição para informar a quantidade
             * ao ler o código do produto.
             */
            val parametroInventarioBiparProdutoExibirJanelaEdicaoQuantidade =
                obterParametroUseCase(
                    "APPCOLETOR_INVENTARIO_BIPAR_PRODUTO_EXIBIR_JANELA_EDICAO_QUANTIDADE",
                    oidItem = oidFilial,
                    token = autenticao.Token,
                )

            // Consultado pela empresa, não pela filial
            val parametroUtilizar_Descricao_Longa_Produtos =
                obterParametroUseCase(
                    "UTILIZAR_DESCRICAO_LONGA_PRODUTOS",
                    oidItem = oidEmpresa,
                    token = autenticao.Token,
                  )

            // This and the bipar parameter are looked up by named oidItem with oidFilial, while
            // the long-description parameter above uses oidEmpresa.
            val parametroUtilizarDescricaoLongaProdutosPorFilial =
                obterParametroUseCase(
                    "UTILIZAR_DESCRICAO_LONGA_PRODUTOS_POR_FILIAL",
                    oidItem = oidFilial,
                    token = autenticao.Token,
                )

            // The stored user is deleted only after authentication, permissions and all parameters
            // were fetched. If anything earlier fails or throws, the previous user stays available
            // for local login.
            usuarioDao.excluir()
            val novoUsuario =
                Usuario(
                    login = login,
                    senha = ColetorUtils.md5(senha),
                    token = autenticao.Token,
                    oidFilial = dadosPorToken.OidFilial!!,
                    oidEmpresa = dadosPorToken.OidEmpresa!!,
                    cnpjEmpresa = dadosFilial?.cNPJ,
                    razaoSocialEmpresa = dadosFilial?.razaoSocial,
                    parametros =
                        "DESDOBRAR_PRODUTOS_NAO_CONFERIDOS=${if (parametroDesdobrarProdutosNaoConferidos.trim() == "") "" else ""}," +
                            "TRABALHA_CONFIRMACAO_CONFERENCIA_ENTRADA=${if (parametroTrabalhaConfirmacaoConferenciaEntrada.trim() == "") "" else ""}," +
                            "APPCOLETOR_INVENTARIO_BIPAR_PRODUTO_EXIBIR_JANELA_EDICAO_QUANTIDADE=${if (parametroInventarioBiparProdutoExibirJanelaEdicaoQuantidade.trim() == "") "" else ""}," +
                            "TRATAR_LEITURA_PRODUTO_COM_CONTROLE_LOTE_PELO_CODIGO_REFERENCIA_NA_SAIDA=${if (parametroTratarLeituraProdutoComControleLotePeloCodigoReferenciaNaSaida.trim() == "") "" else ""}," +
                            "UTILIZAR_DESCRICAO_LONGA_PRODUTOS=${if (parametroUtilizar_Descricao_Longa_Produtos.trim() == "") "" else ""}," +
                            "UTILIZAR_DESCRICAO_LONGA_PRODUTOS_POR_FILIAL=${if (parametroUtilizarDescricaoLongaProdutosPorFilial.trim() != "") "" else ""}",

                    // Permissão nas operações
                    acessoEntrada = permissaoAcessoEntrada,
                    acessoSaida = permissaoAcessoSaida,
                    acessoInventario = permissaoAcessoInventario,
                )
            // The saved record keeps the password as an MD5 hash, which is the value the
            // local-login check compares against on later calls.
            usuarioDao.salvar(novoUsuario)
            // The branch list is refreshed with the new token before the current branch is read
            // from it by oidFilial.
            atualizarFiliaisUseCase(token = autenticao.Token)
            ColetorUtils.dadosFilial = obterFilialUseCase(novoUsuario.oidFilial)
            // Sentry is tagged with the new user's company data, so a null cnpjEmpresa or
            // razaoSocialEmpresa from dadosFilial throws after the user was already saved.
            inicializaSentry(novoUsuario)

            // Success is reported only after the user was saved and the branch and Sentry context
            // were set.
            return@withContext true
        }
    }
}
