/*
 * Stand-in for the ERP REST server (its legacy and enterprise servers), NOT the real ERP.
 * A small HTTP server for tests and manual runs of the app: it serves every endpoint declared in the app's
 * api/*RetrofitService interfaces, answering in the shapes the app's DTOs read. Its state (branches, users,
 * parameters, products, invoices, loads and orders, inventory) is read at start from stubs/erp/dados.json and is
 * changed in memory by what the app sends. It listens on 127.0.0.1 only; every port serves both servers.
 *   java -cp gson-2.10.1.jar:<classes> erp.ServidorErp <port> [<second port>]
 * Data file: system property erp.dados, default stubs/erp/dados.json (relative to the working directory).
 */
package erp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes built in the constructor pair an HTTP method with a path regex and a handler, and tratar
 * runs the first route whose method and whole path match. Each request is handled and logged to
 * chamadas under this object's lock, so the read-only accessors for tests see one request's
 * changes at a time. Handlers signal any answer other than the normal one by throwing Falha:
 * legacy business errors still use status 200 with HasError, while unexpected exceptions become
 * 500. Logins add a random hex token to the sessoes map, which holds the user object from the data
 * tree.
 */
public final class ServidorErp {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter DATA = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** An answer other than the normal one: status code and JSON body. */
    private static final class Falha extends RuntimeException {
        final int codigo;
        final JsonElement corpo;

        Falha(int codigo, JsonElement corpo) {
            super(null, null, false, false);
            this.codigo = codigo;
            this.corpo = corpo;
        }
    }

    /** One request as the routes see it. */
    private record Req(Matcher caminho, Map<String, String> query, String autorizacao, JsonObject corpo) {
        String q(String nome) {
            return query.get(nome);
        }

        Integer qi(String nome) {
            String v = query.get(nome);
            return v == null || v.isEmpty() ? null : Integer.valueOf(v);
        }

        int p(int grupo) {
            return Integer.parseInt(caminho.group(grupo));
        }
    }

    private interface Acao {
        JsonElement executar(Req r);
    }

    private record Rota(String metodo, Pattern padrao, Acao acao) {
    }

    private final JsonObject dados;
    private final Map<String, JsonObject> sessoes = new LinkedHashMap<>();
    private final List<String> chamadas = new ArrayList<>();
    private final List<HttpServer> servidores = new ArrayList<>();
    private final List<Rota> rotas = new ArrayList<>();

    // ------------------------------------------------------------------ start / stop

    /** Starts on the given ports (0 = a free port; none = one free port) with the default data file. */
    public static ServidorErp iniciar(int... portas) throws IOException {
        return iniciar(Path.of(System.getProperty("erp.dados", "stubs/erp/dados.json")), portas);
    }

    public static ServidorErp iniciar(Path arquivoDados, int... portas) throws IOException {
        ServidorErp s = new ServidorErp(JsonParser.parseString(Files.readString(arquivoDados)).getAsJsonObject());
        for (int porta : portas.length == 0 ? new int[]{0} : portas) {
            HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), porta), 0);
            h.createContext("/", s::tratar);
            h.start();
            s.servidores.add(h);
        }
        return s;
    }

    public static void main(String[] args) throws IOException {
        if (args.length == 0) {
            System.err.println("usage: java -cp gson.jar:<classes> erp.ServidorErp <port> [<second port>]");
            System.exit(2);
        }
        int[] portas = new int[args.length];
        for (int k = 0; k < args.length; k++) portas[k] = Integer.parseInt(args[k]);
        ServidorErp s = iniciar(portas);
        System.out.println("ERP REST server stand-in (not the real ERP) listening on 127.0.0.1, ports " + s.portas());
    }

    /** The first port (the one that serves both servers when only one was asked for). */
    public int porta() {
        return servidores.get(0).getAddress().getPort();
    }

    public List<Integer> portas() {
        List<Integer> l = new ArrayList<>();
        for (HttpServer h : servidores) l.add(h.getAddress().getPort());
        return l;
    }

    public void parar() {
        for (HttpServer h : servidores) h.stop(0);
    }

    // ------------------------------------------------------------------ state for tests (read only)

    /** A copy of the whole current state (the data file's tree with what the app changed). */
    public synchronized JsonObject estado() {
        return dados.deepCopy();
    }

    /** Quantity received for a product of an invoice (all its lots). */
    public synchronized double conferidoNota(int numeroOrdem, String codigoProduto) {
        return n(item(nota(numeroOrdem), codigoProduto), "quantidadeConferida");
    }

    public synchronized double conferidoNota(int numeroOrdem, String codigoProduto, String loteInterno) {
        return n(lote(item(nota(numeroOrdem), codigoProduto), loteInterno), "quantidadeConferida");
    }

    /** AG_CONFERENCIA, EM_CONFERENCIA or CONFERIDA. */
    public synchronized String statusNota(int numeroOrdem) {
        return s(nota(numeroOrdem), "status");
    }

    /** Login of the user holding the invoice, or null. */
    public synchronized String notaEmUsoPor(int numeroOrdem) {
        return s(nota(numeroOrdem), "emUsoPor");
    }

    public synchronized double conferidoPedido(int numeroCarga, int numeroPedido, String codigoProduto) {
        return n(item(pedido(numeroCarga, numeroPedido), codigoProduto), "quantidadeConferida");
    }

    public synchronized double conferidoPedido(int numeroCarga, int numeroPedido, String codigoProduto, String loteInterno) {
        return n(lote(item(pedido(numeroCarga, numeroPedido), codigoProduto), loteInterno), "quantidadeConferida");
    }

    /** AG_CONFERENCIA, EM_CONFERENCIA or CONFERIDO. */
    public synchronized String statusPedido(int numeroCarga, int numeroPedido) {
        return s(pedido(numeroCarga, numeroPedido), "status");
    }

    public synchronized String pedidoEmUsoPor(int numeroCarga, int numeroPedido) {
        return s(pedido(numeroCarga, numeroPedido), "emUsoPor");
    }

    /** Counted quantity stored for a branch, product and internal lot ("" = no lot); -1 if not in the inventory. */
    public synchronized double contagemInventario(int oidFilial, String codigoProduto, String loteInterno) {
        JsonObject e = inventario(oidFilial, codigoProduto, loteInterno);
        return e == null ? -1 : n(e, "quantidadeContada");
    }

    /** Open sessions: token to login. */
    public synchronized Map<String, String> sessoes() {
        Map<String, String> m = new LinkedHashMap<>();
        sessoes.forEach((t, u) -> m.put(t, s(u, "login")));
        return m;
    }

    /** Every request served, as "METHOD /path?query -> status". */
    public synchronized List<String> chamadas() {
        return new ArrayList<>(chamadas);
    }

    // ------------------------------------------------------------------ HTTP

    private ServidorErp(JsonObject dados) {
        this.dados = dados;
        // segurança / comum
        rota("POST", "/api/seguranca/autenticar", this::autenticar);
        rota("POST", "/api/Usuarios/login", this::login);
        rota("GET", "/api/Seguranca/verificarPermissaoUsuario", this::verificarPermissao);
        rota("GET", "/api/seguranca/removerSessaoAplicativo", this::removerSessao);
        rota("GET", "/api/Filiais/listarPorEmpresaUsuarioLogado", this::listarFiliais);
        rota("GET", "/api/seguranca/dadosFilialPorToken", this::dadosFilial);
        rota("GET", "/api/Usuarios/obterDadosPorToken", this::dadosUsuario);
        rota("GET", "/api/comum/parametro", this::parametro);
        // notas de entrada
        rota("GET", "/api/NotaFiscalEntradaIntegracao/AgruparProdutoIgual", this::listarNotas);
        rota("POST", "/api/ConferenciaEntrada/PorNotaEProduto", this::conferirItemNota);
        rota("GET", "/api/ConferenciaEntrada/ConfirmaConferenciaTotal", this::confirmarNota);
        rota("POST", "/api/NotasFiscaisEntrada/(-?\\d+)/AlterarStatusParaAgConferencia", this::notaAgConferencia);
        rota("DELETE", "/api/NotasFiscaisEntrada/(-?\\d+)/ControleExclusividade", this::liberarNota);
        rota("POST", "/api/NotasFiscaisEntrada/(-?\\d+)/SinalizarEmUsoParaConferenciaNoColetor", this::sinalizarNota);
        // cargas / pedidos
        rota("GET", "/api/OrcamentoIntegracao/CargasAguardandoConferencia/AgruparProdutoIgual", this::listarCargas);
        rota("POST", "/api/Orcamentos/(-?\\d+)/Carga/(-?\\d+)/SinalizarEmUsoParaConferenciaNoColetor", this::sinalizarPedido);
        rota("POST", "/api/Orcamentos/(-?\\d+)/Carga/(-?\\d+)/LiberarOrcamentoEmUsoNoColetor", this::liberarPedido);
        rota("POST", "/api/OrcamentoIntegracao/ConferirItemCarga/PorPedidoEProduto/FinalizarConferenciaItemCargaPorPedido",
                this::finalizarPedido);
        rota("POST", "/api/OrcamentoIntegracao/ConferirItemCarga/PorPedidoEProduto", this::conferirItemPedido);
        // inventário
        rota("GET", "/api/Produtos/listarProdutosInventariados", this::listarInventario);
        rota("POST", "/api/EstoqueIntegracao/InserirInventario", this::inserirInventario);
    }

    private void rota(String metodo, String caminho, Acao acao) {
        rotas.add(new Rota(metodo, Pattern.compile(caminho), acao));
    }

    private void tratar(HttpExchange ex) throws IOException {
        int codigo = 200;
        JsonElement corpo;
        String texto = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String uri = ex.getRequestURI().getRawPath()
                + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery());
        synchronized (this) {
            try {
                corpo = null;
                for (Rota rota : rotas) {
                    Matcher m = rota.padrao().matcher(ex.getRequestURI().getPath());
                    if (rota.metodo().equals(ex.getRequestMethod()) && m.matches()) {
                        JsonObject json = texto.isBlank() ? new JsonObject() : JsonParser.parseString(texto).getAsJsonObject();
                        corpo = rota.acao().executar(new Req(m, query(ex.getRequestURI().getRawQuery()),
                                ex.getRequestHeaders().getFirst("Authorization"), json));
                        break;
                    }
                }
                if (corpo == null) throw new Falha(404, obj("mensagem", "Recurso não encontrado: " + ex.getRequestMethod() + " " + uri));
            } catch (Falha f) {
                codigo = f.codigo;
                corpo = f.corpo;
            } catch (RuntimeException e) {
                codigo = 500;
                corpo = obj("mensagem", String.valueOf(e));
            }
            chamadas.add(ex.getRequestMethod() + " " + uri + " -> " + codigo);
        }
        byte[] bytes = GSON.toJson(corpo).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(codigo, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String bruta) {
        Map<String, String> m = new LinkedHashMap<>();
        if (bruta != null) for (String par : bruta.split("&")) {
            int i = par.indexOf('=');
            if (par.isEmpty()) continue;
            m.put(URLDecoder.decode(i < 0 ? par : par.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    // ------------------------------------------------------------------ sessions and answers

    /** The user of a session; 403 for a missing or unknown token (the app's TokenInvalidoException). */
    private JsonObject sessao(String token) {
        if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
        JsonObject u = token == null ? null : sessoes.get(token);
        if (u == null) throw new Falha(403, obj("mensagem", "Token inválido ou sessão encerrada."));
        return u;
    }

    private JsonObject porQuery(Req r) {
        return sessao(r.q("token"));
    }

    private JsonObject porCabecalho(Req r) {
        return sessao(r.autorizacao());
    }

    /** Legacy answer (RespostaSimplesLegado). */
    private static JsonObject okLegado(JsonElement dado) {
        return obj("Data", dado, "HasError", false);
    }

    /** Legacy business error: HTTP 200 with Error.UserMessage, which the app shows. */
    private static Falha erroLegado(String mensagem) {
        return new Falha(200, obj("Error", obj("UserMessage", mensagem), "HasError", true));
    }

    /** Enterprise business error: HTTP 400 with codigoErro / mensagem (RespostaErroEnterprise). */
    private static Falha erroEnterprise(String codigoErro, String mensagem) {
        return new Falha(400, obj("codigoErro", codigoErro, "mensagem", mensagem));
    }

    private static boolean emUsoPorOutro(JsonObject doc, JsonObject usuario) {
        String dono = s(doc, "emUsoPor");
        return dono != null && !dono.equals(s(usuario, "login"));
    }

    private static JsonObject pagina(List<JsonElement> todos, Integer numero, int tamanho) {
        int p = numero == null || numero < 1 ? 1 : numero, total = todos.size(), inicio = (p - 1) * tamanho;
        int paginas = (total + tamanho - 1) / tamanho;
        JsonArray entidades = new JsonArray();
        for (int k = inicio; k < Math.min(total, inicio + tamanho); k++) entidades.add(todos.get(k));
        return obj("Data", obj("RowsCount", total, "PageCount", paginas, "PageSize", tamanho, "StartIndex", inicio,
                "IsLastPage", p >= paginas, "ActualPage", p, "Entities", entidades), "HasError", false);
    }

    // ------------------------------------------------------------------ segurança / comum

    private JsonObject autenticado(JsonObject corpo) {
        JsonObject u = null;
        for (JsonObject x : lista(dados, "usuarios")) if (x.get("login").getAsString().equalsIgnoreCase(s(corpo, "Usuario"))) u = x;
        return u != null && s(u, "senha").equals(s(corpo, "Senha")) ? u : null;
    }

    private String abrirSessao(JsonObject usuario) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessoes.put(token, usuario);
        return token;
    }

    private JsonElement autenticar(Req r) {
        JsonObject u = autenticado(r.corpo());
        if (u == null) {
            String msg = "Usuário ou senha inválidos.";
            return obj("Erro", msg, "Error", msg);
        }
        return obj("Token", abrirSessao(u), "Expiracao", LocalDateTime.now().plusHours(8).format(DATA));
    }

    private JsonElement login(Req r) {
        JsonObject u = autenticado(r.corpo());
        if (u == null) throw new Falha(401, obj("codigoErro", "LOGIN_INVALIDO", "mensagem", "Usuário ou senha inválidos."));
        return obj("token", abrirSessao(u));
    }

    private JsonElement verificarPermissao(Req r) {
        JsonObject u = porCabecalho(r);
        JsonObject permissoes = u.getAsJsonObject("permissoes");
        JsonArray acoes = permissoes == null ? null : permissoes.getAsJsonArray(r.q("siglaFuncionalidade"));
        return new JsonPrimitive(acoes != null && acoes.contains(new JsonPrimitive(String.valueOf(r.q("siglaAcao")))));
    }

    private JsonElement removerSessao(Req r) {
        porQuery(r);
        sessoes.remove(r.q("token"));
        return new JsonPrimitive(true);
    }

    private JsonElement listarFiliais(Req r) {
        porCabecalho(r);
        JsonArray l = new JsonArray();
        for (JsonObject f : lista(dados, "filiais")) l.add(obj("oid", i(f, "oid"), "codigo", s(f, "codigo"), "nome", s(f, "nome")));
        return l;
    }

    private JsonElement dadosFilial(Req r) {
        JsonObject f = filial(i(porQuery(r), "oidFilial"));
        return obj("RazaoSocial", s(f, "razaoSocial"), "CNPJ", s(f, "cnpj"));
    }

    private JsonElement dadosUsuario(Req r) {
        JsonObject u = r.autorizacao() != null ? porCabecalho(r) : porQuery(r);
        return obj("oidUsuario", i(u, "oid"), "nome", s(u, "nome"), "oidFilial", i(u, "oidFilial"),
                "oidEmpresa", i(dados.getAsJsonObject("empresa"), "oid"));
    }

    private JsonElement parametro(Req r) {
        porQuery(r);
        JsonObject valores = dados.getAsJsonObject("parametros").getAsJsonObject(String.valueOf(r.q("nomeInterno")));
        String v = valores == null ? null : s(valores, String.valueOf(r.q("oidItem")));
        return new JsonPrimitive(v == null ? "" : v);
    }

    // ------------------------------------------------------------------ notas de entrada

    private JsonElement listarNotas(Req r) {
        JsonObject u = porQuery(r);
        Integer ordem = r.qi("numeroOrdem");
        List<JsonElement> l = new ArrayList<>();
        for (JsonObject nf : lista(dados, "notas")) {
            if ("CONFERIDA".equals(s(nf, "status"))) continue;
            // Asked for one invoice: none when another user holds it (the app then says it is in use).
            if (ordem != null && (i(nf, "numeroOrdem") != ordem || emUsoPorOutro(nf, u))) continue;
            l.add(notaDto(nf));
        }
        return pagina(l, r.qi("numeroPagina"), i(dados, "tamanhoPagina"));
    }

    private JsonObject notaDto(JsonObject nf) {
        JsonObject f = filial(i(nf, "oidFilial"));
        JsonArray itens = new JsonArray();
        double total = 0;
        for (JsonObject it : lista(nf, "itens")) {
            JsonObject p = produto(s(it, "produto"));
            total += n(it, "quantidade") * n(p, "preco");
            itens.add(obj("Preco", n(p, "preco"), "Transforming", false, "PedidoVendaRelacionado", new JsonArray(),
                    "UnidadeMedida", s(p, "unidade"), "QuantidadeConferida", n(it, "quantidadeConferida"),
                    "Lotes", lotesDto(p, it), "Produto", produtoEntradaDto(p), "Quantidade", n(it, "quantidade")));
        }
        return obj("Codigo", i(nf, "numeroOrdem"), "ChaveNFe", s(nf, "chaveNFe"), "Numero", s(nf, "numero"),
                "OidFilial", i(nf, "oidFilial"), "CnpjCpfFornecedor", s(nf, "cnpjFornecedor"),
                "RazaoSocialFornecedor", s(nf, "razaoSocialFornecedor"), "CpfCnpjCliente", s(f, "cnpj"),
                "NomeCliente", s(f, "razaoSocial"), "ValorTotal", arredondar(total), "DataChegada", s(nf, "dataChegada"),
                "Tpo", s(nf, "tpo"), "Transforming", false, "Modelo", "55", "CodigoDeposito", s(f, "deposito"),
                "Serie", s(nf, "serie"), "Itens", itens);
    }

    private JsonObject produtoEntradaDto(JsonObject p) {
        String un = s(p, "unidade");
        return obj("Codigo", s(p, "codigo"), "CodigoFabricante", s(p, "codigoFabricante"),
                "OutrasReferencias", outrasReferencias(p), "PesoLiquido", n(p, "peso"), "PesoBruto", n(p, "peso"),
                "Referencia", s(p, "referencia"), "CodigoClasse", "", "Status", "A",
                "DigitarQuantidadeItensNoCaixa", i(p, "digitarQuantidadeItensNoCaixa"), "Embalagens", embalagens(p, false),
                "FatorConversaoUnidade", 1, "FatorConversaoUnidade3", 1, "FatorConversaoUnidade4", 1,
                "Descricao", s(p, "descricao"), "DescricaoLonga", s(p, "descricaoLonga"), "Transforming", false,
                "OidUnidade1", 1, "OidUnidade2", 0, "OidUnidade3", 0, "OidUnidade4", 0,
                "UnidadeMedida1", un, "UnidadeMedida2", "", "UnidadeMedida3", "", "UnidadeMedida4", "",
                "BloquearDigitacaoCodigoBarrasNoCaixa", b(p, "bloquearDigitacaoCodigoBarrasNoCaixa"),
                "QuantidadeMinimaVenda", n(p, "quantidadeMinimaVenda"), "DigitoVerificador", s(p, "digito"));
    }

    private JsonElement conferirItemNota(Req r) {
        JsonObject u = porQuery(r), c = r.corpo();
        JsonObject nf = nota(i(c, "NumeroOrdem"));
        if (nf == null) throw erroLegado("Nota fiscal de ordem " + i(c, "NumeroOrdem") + " não encontrada.");
        if (emUsoPorOutro(nf, u)) throw erroLegado("Nota fiscal em uso pelo usuário " + s(nf, "emUsoPor") + ".");
        return okLegado(receber(item(nf, s(c, "CodigoProduto")), s(c, "CodigoProduto"), s(c, "LoteInterno"),
                n(c, "QuantidadeConferida"), "à nota " + i(nf, "numeroOrdem")));
    }

    /** Adds a received quantity to an item (and to its lot); answers the item's new total. */
    private static JsonElement receber(JsonObject it, String produto, String loteInterno, double quantidade, String onde) {
        if (it == null) throw erroLegado("Produto " + produto + " não pertence " + onde + ".");
        if (loteInterno != null && !loteInterno.isEmpty()) {
            JsonObject l = lote(it, loteInterno);
            if (l == null) throw erroLegado("Lote " + loteInterno + " do produto " + produto + " não pertence " + onde + ".");
            l.addProperty("quantidadeConferida", arredondar(n(l, "quantidadeConferida") + quantidade));
        }
        it.addProperty("quantidadeConferida", arredondar(n(it, "quantidadeConferida") + quantidade));
        return obj("CodigoProduto", produto, "QuantidadeConferida", n(it, "quantidadeConferida"));
    }

    private JsonElement confirmarNota(Req r) {
        porQuery(r);
        JsonObject nf = nota(r.qi("numeroOrdemNota"));
        if (nf == null) throw erroLegado("Nota fiscal de ordem " + r.q("numeroOrdemNota") + " não encontrada.");
        nf.addProperty("status", "CONFERIDA");
        return okLegado(new JsonPrimitive(true));
    }

    /** The invoice of an enterprise call, held by nobody else; 400 otherwise. */
    private JsonObject notaLivre(Req r, JsonObject u) {
        JsonObject nf = nota(r.p(1));
        if (nf == null) throw erroEnterprise("NOTA_NAO_ENCONTRADA", "Nota fiscal de ordem " + r.p(1) + " não encontrada.");
        if (emUsoPorOutro(nf, u))
            throw erroEnterprise("NOTA_EM_USO", "Nota fiscal em uso pelo usuário " + s(nf, "emUsoPor") + " no coletor.");
        return nf;
    }

    private JsonElement sinalizarNota(Req r) {
        JsonObject u = porCabecalho(r), nf = notaLivre(r, u);
        if ("CONFERIDA".equals(s(nf, "status"))) throw erroEnterprise("NOTA_CONFERIDA", "Nota fiscal já conferida.");
        nf.addProperty("emUsoPor", s(u, "login"));
        nf.addProperty("status", "EM_CONFERENCIA");
        return new JsonPrimitive(true);
    }

    private JsonElement notaAgConferencia(Req r) {
        notaLivre(r, porCabecalho(r)).addProperty("status", "AG_CONFERENCIA");
        return new JsonPrimitive(true);
    }

    private JsonElement liberarNota(Req r) {
        notaLivre(r, porCabecalho(r)).remove("emUsoPor");
        return new JsonPrimitive(true);
    }

    // ------------------------------------------------------------------ cargas / pedidos

    private JsonElement listarCargas(Req r) {
        JsonObject u = porQuery(r);
        Integer numeroPedido = r.qi("numeroPedido"), numeroCarga = r.qi("numeroCarga");
        List<JsonElement> l = new ArrayList<>();
        for (JsonObject c : lista(dados, "cargas")) {
            if (numeroCarga != null && i(c, "numeroCarga") != numeroCarga) continue;
            JsonArray itens = new JsonArray();
            for (JsonObject pd : lista(c, "pedidos")) {
                if ("CONFERIDO".equals(s(pd, "status"))) continue;
                // Asked for one order: none when another user holds it (the app then says it is in use).
                if (numeroPedido != null && (i(pd, "numero") != numeroPedido || emUsoPorOutro(pd, u))) continue;
                JsonObject pedidoDto = pedidoDto(pd);
                for (JsonObject it : lista(pd, "itens")) itens.add(itemCargaDto(c, pd, pedidoDto, it));
            }
            if (!itens.isEmpty()) l.add(obj("NumeroCarga", i(c, "numeroCarga"), "Itens", itens, "VeioDaControleIntegracao", 1));
        }
        return pagina(l, r.qi("numeroPagina"), i(dados, "tamanhoPagina"));
    }

    private JsonObject pedidoDto(JsonObject pd) {
        JsonObject cli = pd.getAsJsonObject("cliente"), e = cli.getAsJsonObject("endereco");
        JsonObject endereco = obj("NomeCidade", s(e, "cidade"), "Numero", s(e, "numero"), "UF", s(e, "uf"), "Transforming", false,
                "Complemento", s(e, "complemento"), "Bairro", s(e, "bairro"), "Cep", s(e, "cep"), "Rua", s(e, "rua"));
        double valor = 0;
        for (JsonObject it : lista(pd, "itens")) valor += n(it, "quantidade") * n(produto(s(it, "produto")), "preco");
        return obj("Numero", i(pd, "numero"), "RazaoSocial", s(cli, "razaoSocial"), "OidFilial", i(pd, "oidFilial"),
                "CpfCnpj", s(cli, "cpfCnpj"), "NomeTpo", "VENDA", "OidCliente", i(cli, "oid"), "Contato", s(cli, "contato"),
                "DataCriacao", s(pd, "dataCriacao"), "Telefone", s(cli, "telefone"),
                "InscricaoEstadual", s(cli, "inscricaoEstadual"), "Valor", arredondar(valor), "InscricaoSuframa", "",
                "CodigoRoteiro", s(pd, "codigoRoteiro"), "EnderecoComercial", endereco,
                "DepositoOrigem", s(filial(i(pd, "oidFilial")), "deposito"), "EnderecoEntrega", endereco,
                "DepositoDestino", "", "TipoOperacao", "VENDA", "CodigoTpo", "5102", "Nome", s(cli, "nome"));
    }

    private JsonObject itemCargaDto(JsonObject c, JsonObject pd, JsonObject pedidoDto, JsonObject it) {
        JsonObject p = produto(s(it, "produto")), f = filial(i(pd, "oidFilial")), t = c.getAsJsonObject("transportadora");
        return obj("ReferenciaProduto", s(p, "referencia"), "CodigoFabricante", s(p, "codigoFabricante"),
                "OutrasReferencias", outrasReferencias(p),
                "FilialRetirada", obj("Transforming", false, "Codigo", s(f, "codigo"), "Oid", i(f, "oid")),
                "NumeroPedido", i(pd, "numero"), "Pedido", pedidoDto,
                "DigitarQuantidadeItensNoCaixa", i(p, "digitarQuantidadeItensNoCaixa"),
                "PedidoCompraRelacionado", new JsonArray(), "QuantidadeConferida", n(it, "quantidadeConferida"),
                "Embalagens", embalagens(p, false), "Quantidade", n(it, "quantidade"),
                "Transportadora", obj("CpfCnpj", s(t, "cpfCnpj"), "Transforming", false, "Codigo", s(t, "codigo"), "Nome", s(t, "nome")),
                "DescricaoProduto", s(p, "descricao"), "DescricaoProdutoLonga", s(p, "descricaoLonga"),
                "Preco", n(p, "preco"), "Peso", n(p, "peso"), "NumeroCarga", i(c, "numeroCarga"), "CodigoProduto", s(p, "codigo"),
                "BloquearDigitacaoCodigoBarrasNoCaixa", b(p, "bloquearDigitacaoCodigoBarrasNoCaixa"),
                "TipoEntrega", s(pd, "tipoEntrega"), "Lotes", lotesDto(p, it), "DigitoVerificador", s(p, "digito"),
                "QuantidadeMinimaVenda", n(p, "quantidadeMinimaVenda"));
    }

    /** The order of an enterprise call, held by nobody else; 400 otherwise. */
    private JsonObject pedidoLivre(Req r, JsonObject u) {
        JsonObject pd = pedido(r.p(2), r.p(1));
        if (pd == null)
            throw erroEnterprise("ORCAMENTO_NAO_ENCONTRADO", "Pedido " + r.p(1) + " não encontrado na carga " + r.p(2) + ".");
        if (emUsoPorOutro(pd, u))
            throw erroEnterprise("ORCAMENTO_EM_USO", "Pedido " + r.p(1) + " em uso pelo usuário " + s(pd, "emUsoPor") + " no coletor.");
        return pd;
    }

    private static JsonObject controleOrcamento(Req r, JsonObject pd) {
        JsonArray itens = new JsonArray(), comLote = new JsonArray();
        List<JsonObject> l = lista(pd, "itens");
        for (int k = 0; k < l.size(); k++) (lista(l.get(k), "lotes").isEmpty() ? itens : comLote).add(k + 1);
        return obj("numeroListaCarga", r.p(2), "numeroItensComLoteAfetados", comLote, "numeroItensAfetados", itens,
                "numeroPedido", r.p(1));
    }

    private JsonElement sinalizarPedido(Req r) {
        JsonObject u = porCabecalho(r), pd = pedidoLivre(r, u);
        if ("CONFERIDO".equals(s(pd, "status"))) throw erroEnterprise("ORCAMENTO_CONFERIDO", "Pedido já conferido.");
        pd.addProperty("emUsoPor", s(u, "login"));
        pd.addProperty("status", "EM_CONFERENCIA");
        return controleOrcamento(r, pd);
    }

    private JsonElement liberarPedido(Req r) {
        JsonObject pd = pedidoLivre(r, porCabecalho(r));
        pd.remove("emUsoPor");
        if ("EM_CONFERENCIA".equals(s(pd, "status"))) pd.addProperty("status", "AG_CONFERENCIA");
        return controleOrcamento(r, pd);
    }

    /** The order named in a legacy body (ItemEnvioOrcamentoDto). */
    private JsonObject pedidoDoCorpo(JsonObject u, JsonObject c) {
        JsonObject pd = pedido(i(c, "NumeroCarga"), i(c, "NumeroPedido"));
        if (pd == null) throw erroLegado("Pedido " + i(c, "NumeroPedido") + " não encontrado na carga " + i(c, "NumeroCarga") + ".");
        if (emUsoPorOutro(pd, u)) throw erroLegado("Pedido em uso pelo usuário " + s(pd, "emUsoPor") + ".");
        return pd;
    }

    private JsonElement conferirItemPedido(Req r) {
        JsonObject c = r.corpo(), pd = pedidoDoCorpo(porQuery(r), c);
        return okLegado(receber(item(pd, s(c, "CodigoProduto")), s(c, "CodigoProduto"), s(c, "LoteProduto"),
                n(c, "QuantidadeSeparadaProduto"), "ao pedido " + i(pd, "numero")));
    }

    private JsonElement finalizarPedido(Req r) {
        JsonObject c = r.corpo(), pd = pedidoDoCorpo(porQuery(r), c);
        if (b(c, "ConferenciaFinalizada")) {
            pd.addProperty("status", "CONFERIDO");
            pd.addProperty("desdobrarQuantidadeRestante", b(c, "DesdobrarQuantidadeRestante"));
        }
        return okLegado(new JsonPrimitive(true));
    }

    // ------------------------------------------------------------------ inventário

    private JsonElement listarInventario(Req r) {
        porCabecalho(r);
        String codigoFilial = r.q("CodigoFilial"), codigo = r.q("CodigoProduto"), lote = r.q("Lote"), contados = r.q("filtroContados");
        List<JsonElement> l = new ArrayList<>();
        for (JsonObject e : lista(dados, "inventario")) {
            JsonObject f = filial(i(e, "oidFilial")), p = produto(s(e, "produto")), pl = lote(p, s(e, "loteInterno"));
            double contada = n(e, "quantidadeContada");
            if (codigoFilial != null && !codigoFilial.equals(s(f, "codigo")) && !codigoFilial.equals(String.valueOf(i(f, "oid")))) continue;
            if (codigo != null && !codigo.equals(s(p, "codigo")) && !codigo.equals(s(p, "referencia"))) continue;
            if (lote != null && !lote.equals(s(e, "loteInterno")) && (pl == null || !lote.equals(s(pl, "lote")))) continue;
            if ("1".equals(contados) && contada <= 0 || "2".equals(contados) && contada > 0) continue;
            JsonArray refs = new JsonArray();
            for (JsonElement x : p.getAsJsonArray("outrasReferencias")) refs.add(obj("codigoDeBarras", x.getAsString()));
            l.add(obj("embalagens", embalagens(p, true), "digitoVerificador", s(p, "digito"),
                    "quantidadeMinimaVenda", n(p, "quantidadeMinimaVenda"), "codigoFabricante", s(p, "codigoFabricante"),
                    "referenciaProduto", s(p, "referencia"), "lote", pl == null ? "" : s(pl, "lote"),
                    "digitarQuantidadeItensNoCaixa", i(p, "digitarQuantidadeItensNoCaixa"), "outrasReferencias", refs,
                    "descricaoProduto", s(p, "descricao"), "descricaoProdutoLonga", s(p, "descricaoLonga"),
                    "oidFilial", i(f, "oid"), "loteInterno", s(e, "loteInterno"), "quantidadeContada", contada,
                    "razaoSocialFornecedor", s(p, "fornecedor"), "codigoProduto", s(p, "codigo"), "codigoFilial", s(f, "codigo"),
                    "bloquearDigitacaoCodigoBarrasNoCaixa", b(p, "bloquearDigitacaoCodigoBarrasNoCaixa"), "naoExistente", false));
        }
        Integer numero = r.qi("NumeroPagina"), tamanho = r.qi("TamanhoPagina");
        int t = tamanho == null || tamanho < 1 ? Integer.MAX_VALUE : tamanho;
        long inicio = (long) (numero == null || numero < 1 ? 0 : numero - 1) * t;
        JsonArray pagina = new JsonArray();
        for (long k = inicio; k < Math.min(l.size(), inicio + t); k++) pagina.add(l.get((int) k));
        return pagina;
    }

    private JsonElement inserirInventario(Req r) {
        porQuery(r);
        JsonObject c = r.corpo();
        JsonObject e = inventario(i(c, "OidFilial"), s(c, "CodigoProduto"), s(c, "CodigoLote"));
        if (e == null)
            throw erroLegado("Produto " + s(c, "CodigoProduto") + (empty(s(c, "CodigoLote")) ? "" : " lote " + s(c, "CodigoLote"))
                    + " não está no inventário da filial " + i(c, "OidFilial") + ".");
        double q = n(c, "QuantidadeConferida");
        e.addProperty("quantidadeContada", arredondar(b(c, "AcumularQuantidade") ? n(e, "quantidadeContada") + q : q));
        e.addProperty("dataInventario", s(c, "DataInventario"));
        return okLegado(obj("CodigoProduto", s(c, "CodigoProduto"), "QuantidadeContada", n(e, "quantidadeContada")));
    }

    // ------------------------------------------------------------------ lookups and DTO parts

    private JsonObject filial(int oid) {
        for (JsonObject f : lista(dados, "filiais")) if (i(f, "oid") == oid) return f;
        return new JsonObject();
    }

    private JsonObject produto(String codigo) {
        for (JsonObject p : lista(dados, "produtos")) if (s(p, "codigo").equals(codigo)) return p;
        throw new IllegalStateException("produto " + codigo + " ausente de dados.json");
    }

    private JsonObject nota(Integer numeroOrdem) {
        for (JsonObject nf : lista(dados, "notas")) if (numeroOrdem != null && i(nf, "numeroOrdem") == numeroOrdem) return nf;
        return null;
    }

    private JsonObject pedido(Integer numeroCarga, Integer numeroPedido) {
        for (JsonObject c : lista(dados, "cargas"))
            if (numeroCarga != null && i(c, "numeroCarga") == numeroCarga)
                for (JsonObject pd : lista(c, "pedidos")) if (numeroPedido != null && i(pd, "numero") == numeroPedido) return pd;
        return null;
    }

    private JsonObject inventario(Integer oidFilial, String produto, String loteInterno) {
        for (JsonObject e : lista(dados, "inventario"))
            if (oidFilial != null && i(e, "oidFilial") == oidFilial && s(e, "produto").equals(produto)
                    && s(e, "loteInterno").equals(loteInterno == null ? "" : loteInterno.trim())) return e;
        return null;
    }

    /** The item of an invoice or order for a product (null if absent). */
    private static JsonObject item(JsonObject doc, String produto) {
        if (doc != null) for (JsonObject it : lista(doc, "itens")) if (s(it, "produto").equals(produto)) return it;
        return null;
    }

    /** The lot of an item or product by its internal lot code (null if absent). */
    private static JsonObject lote(JsonObject doc, String loteInterno) {
        if (doc != null) for (JsonObject l : lista(doc, "lotes")) if (s(l, "loteInterno").equals(loteInterno)) return l;
        return null;
    }

    private static JsonArray lotesDto(JsonObject p, JsonObject it) {
        JsonArray l = new JsonArray();
        for (JsonObject x : lista(it, "lotes")) {
            JsonObject pl = lote(p, s(x, "loteInterno"));
            l.add(obj("Lote", s(pl, "lote"), "Transforming", false, "Codigo", i(pl, "codigo"), "DescricaoBitola", s(pl, "bitola"),
                    "QuantidadeConferida", n(x, "quantidadeConferida"), "DescricaoTonalidade", s(pl, "tonalidade"),
                    "LoteInterno", s(x, "loteInterno"), "Quantidade", n(x, "quantidade")));
        }
        return l;
    }

    private static JsonArray outrasReferencias(JsonObject p) {
        JsonArray l = new JsonArray();
        for (JsonElement x : p.getAsJsonArray("outrasReferencias"))
            l.add(obj("CodigoBarraEAN", x.getAsString(), "Transforming", false, "CodigoProduto", s(p, "codigo"), "Referencia", x.getAsString()));
        return l;
    }

    /** Package codes: PascalCase keys for invoices and orders, lowercase keys for the inventory. */
    private static JsonArray embalagens(JsonObject p, boolean minusculas) {
        JsonArray l = new JsonArray();
        for (JsonObject e : lista(p, "embalagens"))
            l.add(minusculas
                    ? obj("codigoProduto", s(p, "codigo"), "codigoDeBarras", s(e, "codigoDeBarras"), "quantidade", n(e, "quantidade"))
                    : obj("CodigoProduto", s(p, "codigo"), "CodigoDeBarras", s(e, "codigoDeBarras"), "Quantidade", n(e, "quantidade")));
        return l;
    }

    // ------------------------------------------------------------------ JSON helpers

    private static JsonObject obj(Object... chavesValores) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < chavesValores.length; k += 2) {
            Object v = chavesValores[k + 1];
            String chave = (String) chavesValores[k];
            if (v instanceof JsonElement e) o.add(chave, e);
            else if (v instanceof String x) o.addProperty(chave, x);
            else if (v instanceof Number x) o.addProperty(chave, x);
            else if (v instanceof Boolean x) o.addProperty(chave, x);
        }
        return o;
    }

    private static List<JsonObject> lista(JsonObject o, String chave) {
        List<JsonObject> l = new ArrayList<>();
        if (o != null && o.has(chave) && o.get(chave).isJsonArray()) for (JsonElement e : o.getAsJsonArray(chave)) l.add(e.getAsJsonObject());
        return l;
    }

    private static boolean presente(JsonObject o, String chave) {
        return o != null && o.has(chave) && !o.get(chave).isJsonNull();
    }

    private static String s(JsonObject o, String chave) {
        return presente(o, chave) ? o.get(chave).getAsString() : null;
    }

    private static double n(JsonObject o, String chave) {
        return presente(o, chave) ? o.get(chave).getAsDouble() : 0;
    }

    private static int i(JsonObject o, String chave) {
        return presente(o, chave) ? o.get(chave).getAsInt() : 0;
    }

    private static boolean b(JsonObject o, String chave) {
        return presente(o, chave) && o.get(chave).getAsBoolean();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static double arredondar(double v) {
        return Math.round(v * 1000) / 1000.0;
    }
}
