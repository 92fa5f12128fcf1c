package br.com.alvoto.coletor;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static final int opcoes_de_exclusao = 2130903040;
        public static final int opcoes_filtro_contados = 2130903041;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131099681;
        public static final int colorAccent = 2131099695;
        public static final int colorPrimary = 2131099696;
        public static final int colorPrimaryDark = 2131099697;
        public static final int corDeContornoCartaoFiltro = 2131099698;
        public static final int corDeFundoCartaoFiltro = 2131099699;
        public static final int gray_400 = 2131099746;
        public static final int gray_600 = 2131099747;
        public static final int light_blue_400 = 2131099750;
        public static final int light_blue_600 = 2131099751;
        public static final int pagamentoAprovadoBackground = 2131100228;
        public static final int pagamentoCanceladoBackground = 2131100229;
        public static final int pagamentoPendenteBackground = 2131100230;
        public static final int pagamentoRecusadoBackground = 2131100231;
        public static final int purple_200 = 2131100240;
        public static final int purple_500 = 2131100241;
        public static final int purple_700 = 2131100242;
        public static final int shadeWhite = 2131100250;
        public static final int teal_200 = 2131100257;
        public static final int teal_700 = 2131100258;
        public static final int white = 2131100264;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int text_margin = 2131165768;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int baseline_done_white_18dp_2x = 2131230807;
        public static final int baseline_edit_24 = 2131230808;
        public static final int baseline_search_36 = 2131230809;
        public static final int button_rounded = 2131230818;
        public static final int card_filtro = 2131230819;
        public static final int coletor_adiciona = 2131230820;
        public static final int coletor_atualizar = 2131230821;
        public static final int coletor_cancela = 2131230822;
        public static final int coletor_confirma = 2131230823;
        public static final int coletor_edita = 2131230824;
        public static final int coletor_exclui = 2131230825;
        public static final int coletor_logo_mu = 2131230826;
        public static final int coletor_ordena = 2131230827;
        public static final int coletor_remove = 2131230828;
        public static final int coletor_salva_parcial = 2131230829;
        public static final int ic_barcode = 2131230835;
        public static final int ic_launcher_background = 2131230842;
        public static final int ic_launcher_foreground = 2131230843;
        public static final int mu_progress_bar = 2131230879;
        public static final int mu_ring_lighted = 2131230880;
        public static final int mu_rounded = 2131230881;
    }

    public static final class id {
        private id() {
        }

        public static final int CodigoBipado = 2131296260;
        public static final int CodigoBipadoValue = 2131296261;
        public static final int CodigoDescricaoProduto = 2131296262;
        public static final int ContadosColetor = 2131296263;
        public static final int ContadosColetorValue = 2131296264;
        public static final int ContadosErp = 2131296265;
        public static final int ContadosErpValue = 2131296266;
        public static final int Lote = 2131296268;
        public static final int LoteValue = 2131296269;
        public static final int NaoExistenteLabel = 2131296272;
        public static final int btnCapturaCameraInventario = 2131296367;
        public static final int btnConfirmar = 2131296368;
        public static final int btnEntrada = 2131296369;
        public static final int btnInventario = 2131296370;
        public static final int btnLogin = 2131296371;
        public static final int btnSaida = 2131296372;
        public static final int btnSysDialogOk = 2131296373;
        public static final int btn_cancelar_conferencia_item_nota = 2131296374;
        public static final int btn_cancelar_conferencia_item_pedido = 2131296375;
        public static final int btn_cancelar_conferencia_nota = 2131296376;
        public static final int btn_cancelar_conferencia_pedido = 2131296377;
        public static final int btn_capturar_item_carga_pedido = 2131296378;
        public static final int btn_capturar_item_nota = 2131296379;
        public static final int btn_card_adicionar_item_pedido = 2131296380;
        public static final int btn_card_remover_item_pedido = 2131296381;
        public static final int btn_cartao_adicionar_item_nota = 2131296382;
        public static final int btn_cartao_remover_item_nota = 2131296383;
        public static final int btn_concluir_conferencia_nota = 2131296384;
        public static final int btn_concluir_conferencia_pedido = 2131296385;
        public static final int btn_concluir_parcial_nota = 2131296386;
        public static final int btn_concluir_parcial_pedido = 2131296387;
        public static final int btn_editar_conferencia_item_nota = 2131296388;
        public static final int btn_editar_conferencia_item_pedido = 2131296389;
        public static final int btn_menu_ordenacao_carga = 2131296390;
        public static final int card_filtro_carga = 2131296396;
        public static final int card_filtro_inventario = 2131296397;
        public static final int card_filtro_notas = 2131296398;
        public static final int card_lancamento_item_carga_pedido = 2131296399;
        public static final int card_lancamento_item_nota = 2131296400;
        public static final int card_leitura_inventario = 2131296401;
        public static final int cartao_carga = 2131296403;
        public static final int cartao_inventario = 2131296404;
        public static final int cartao_item_nota = 2131296405;
        public static final int cartao_item_pedido = 2131296406;
        public static final int cartao_nota = 2131296407;
        public static final int configuracoes_btn_excluir_dados_locais = 2131296432;
        public static final int configuracoes_btn_salvar_senha_admin = 2131296433;
        public static final int configuracoes_btn_salvar_servidores = 2131296434;
        public static final int configuracoes_card_dados_locais = 2131296435;
        public static final int configuracoes_card_senha_admin = 2131296436;
        public static final int configuracoes_card_servidores = 2131296437;
        public static final int configuracoes_chave_capturar_pela_camera = 2131296438;
        public static final int configuracoes_chave_ocultar_teclado_virtual = 2131296439;
        public static final int configuracoes_edit_porta_1 = 2131296440;
        public static final int configuracoes_edit_porta_2 = 2131296441;
        public static final int configuracoes_edit_senha_1 = 2131296442;
        public static final int configuracoes_edit_senha_2 = 2131296443;
        public static final int configuracoes_edit_senha_atual = 2131296444;
        public static final int configuracoes_edit_servidor_1 = 2131296445;
        public static final int configuracoes_edit_servidor_2 = 2131296446;
        public static final int configuracoes_grupo_servidores = 2131296447;
        public static final int configuracoes_http_servidor_1 = 2131296448;
        public static final int configuracoes_http_servidor_2 = 2131296449;
        public static final int configuracoes_https_servidor_1 = 2131296450;
        public static final int configuracoes_https_servidor_2 = 2131296451;
        public static final int configuracoes_label_senha_admin = 2131296452;
        public static final int configuracoes_label_servidores = 2131296453;
        public static final int configuracoes_outras_opcoes = 2131296454;
        public static final int configuracoes_seletor_dados_locais = 2131296455;
        public static final int constraintLayout = 2131296458;
        public static final int deleteItemIventario = 2131296477;
        public static final int edBuscaCodigoDeBarras = 2131296508;
        public static final int edBuscaLote = 2131296509;
        public static final int edFiltraCodigoBarras = 2131296510;
        public static final int edSenha = 2131296511;
        public static final int edUsuario = 2131296512;
        public static final int ed_filtro_cliente = 2131296513;
        public static final int ed_filtro_fornecedor = 2131296514;
        public static final int ed_filtro_numero_carga = 2131296515;
        public static final int ed_filtro_numero_serie = 2131296516;
        public static final int ed_filtro_orcamento = 2131296517;
        public static final int ed_item_carga_pedido = 2131296518;
        public static final int ed_item_nota_entrada = 2131296519;
        public static final int editItemIventario = 2131296520;
        public static final int frameLayout = 2131296548;
        public static final int grupo_login = 2131296559;
        public static final int guideline = 2131296560;
        public static final int guideline2 = 2131296561;
        public static final int imgLogo = 2131296574;
        public static final int invBtnAtualizar = 2131296578;
        public static final int invBtnSalvar = 2131296579;
        public static final int invBtnVoltar = 2131296580;
        public static final int layout = 2131296588;
        public static final int lb_cliente_carga = 2131296589;
        public static final int lb_cnpj_carga = 2131296590;
        public static final int lb_cnpj_nf = 2131296591;
        public static final int lb_conferido = 2131296592;
        public static final int lb_conferido_pedido_prefixo = 2131296593;
        public static final int lb_conferido_pedido_valor = 2131296594;
        public static final int lb_conferido_prefixo = 2131296595;
        public static final int lb_configuracoes_habilitar_salvamento = 2131296596;
        public static final int lb_data_nf = 2131296597;
        public static final int lb_descricao_produto = 2131296598;
        public static final int lb_empresa_nf = 2131296599;
        public static final int lb_filial = 2131296600;
        public static final int lb_item_unidade_volume_nota = 2131296601;
        public static final int lb_item_unidade_volume_pedido = 2131296602;
        public static final int lb_lote_pedido = 2131296603;
        public static final int lb_lote_pedido_codigo = 2131296604;
        public static final int lb_numero_carga_orcamento = 2131296605;
        public static final int lb_numero_nf = 2131296606;
        public static final int lb_produto = 2131296607;
        public static final int lb_quantidade_pedido = 2131296608;
        public static final int lb_quantidade_pedido_valor = 2131296609;
        public static final int lb_unidade_prefixo = 2131296610;
        public static final int lista_cargas_pedidos_busca = 2131296619;
        public static final int lista_notas_busca = 2131296620;
        public static final int menuConfiguracoes = 2131296645;
        public static final int popConferenciaLabelDescricao = 2131296718;
        public static final int popupConferenciaBtnAdiciona = 2131296719;
        public static final int popupConferenciaBtnBack = 2131296720;
        public static final int popupConferenciaBtnOk = 2131296721;
        public static final int popupConferenciaBtnRemove = 2131296722;
        public static final int popupConferenciaLabelConferido = 2131296723;
        public static final int popupConferenciaLabelReferencia = 2131296724;
        public static final int popupEditarContadosInventarioBtnAdiciona = 2131296725;
        public static final int popupEditarContadosInventarioBtnBack = 2131296726;
        public static final int popupEditarContadosInventarioBtnOk = 2131296727;
        public static final int popupEditarContadosInventarioBtnRemove = 2131296728;
        public static final int popupEditarContadosInventarioLabelContados = 2131296729;
        public static final int popupEditarContadosInventarioLabelDescricao = 2131296730;
        public static final int popupEditarContadosInventarioLabelQuantidade = 2131296731;
        public static final int popupEditorQuantidade = 2131296732;
        public static final int produtos_inventario_list = 2131296735;
        public static final int rv_carga_pedido_items = 2131296748;
        public static final int rv_cargas = 2131296749;
        public static final int rv_notas_de_entrada = 2131296750;
        public static final int rv_notas_de_entrada_items = 2131296751;
        public static final int scanner_view = 2131296756;
        public static final int scrollView = 2131296761;
        public static final int senha_administrador = 2131296776;
        public static final int sp_filro_filial_entrada = 2131296792;
        public static final int sp_filtro_filial_carga = 2131296793;
        public static final int spinnerFilialInventario = 2131296796;
        public static final int spinnerFiltroContados = 2131296797;
        public static final int switchNaoExistente = 2131296820;
        public static final int textView6 = 2131296846;
        public static final int textView7 = 2131296847;
        public static final int toggle_pesquisa_inventario = 2131296863;
        public static final int toolbar = 2131296864;
        public static final int toolbar_carga_pedido = 2131296865;
        public static final int txtSysDialogMensagem = 2131296879;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_captura = 2131492892;
        public static final int activity_conferencia_de_carga_pedido = 2131492893;
        public static final int activity_conferencia_de_nota = 2131492894;
        public static final int activity_configuracoes_coletor = 2131492895;
        public static final int activity_erro_conexao_servidor = 2131492896;
        public static final int activity_erro_desconhecido = 2131492897;
        public static final int activity_inventario = 2131492898;
        public static final int activity_lista_cargas = 2131492899;
        public static final int activity_lista_notas = 2131492900;
        public static final int activity_login = 2131492901;
        public static final int activity_menu = 2131492902;
        public static final int activity_primeiro_uso = 2131492903;
        public static final int carga_card = 2131492904;
        public static final int carga_card_item_pedido = 2131492905;
        public static final int dialog_confirmacao_senha_administrador = 2131492922;
        public static final int dialogo_conferencia = 2131492923;
        public static final int dialogo_editar_contados_inventario = 2131492924;
        public static final int dialogo_mensagem = 2131492925;
        public static final int inventario_item_card = 2131492926;
        public static final int mu_fullscreen_progressbar = 2131492975;
        public static final int nota_de_entrada_card = 2131492976;
        public static final int nota_de_entrada_card_item = 2131492977;
    }

    public static final class menu {
        private menu() {
        }

        public static final int cadastrar_senha_administrador_activity_menu = 2131558400;
        public static final int configuracoes_activity_menu = 2131558401;
        public static final int sincronizacao_activity_menu = 2131558402;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;
    }

    public static final class raw {
        private raw() {
        }

        public static final int amazon_ca_1 = 2131755008;
        public static final int amazon_ca_2 = 2131755009;
        public static final int amazon_ca_3 = 2131755010;
        public static final int amazon_ca_4 = 2131755011;
        public static final int amazon_startfield_ca = 2131755012;
        public static final int isrg_root_x1_cross_signed = 2131755013;
        public static final int isrgrootx1 = 2131755014;
        public static final int mu_checkout_movel_ca = 2131755015;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820572;
        public static final int btn_salvar = 2131820576;
        public static final int captura_de_codigos_pela_camera = 2131820577;
        public static final int coletor_entrada_data = 2131820583;
        public static final int coletor_entrada_filial = 2131820584;
        public static final int coletor_entrada_fornecedor = 2131820585;
        public static final int coletor_entrada_nf = 2131820586;
        public static final int coletor_entrada_titulo = 2131820587;
        public static final int config_captura_codigos_pela_camera = 2131820588;
        public static final int config_dispositivo_sp = 2131820589;
        public static final int config_ocultar_teclado_virtual = 2131820590;
        public static final int configuracao_excluir_dados_selecione = 2131820591;
        public static final int configuracoes_confirmar_senha_admin = 2131820592;
        public static final int configuracoes_http = 2131820593;
        public static final int configuracoes_https = 2131820594;
        public static final int configuracoes_instrucoes = 2131820595;
        public static final int configuracoes_ip_ou_nome = 2131820596;
        public static final int configuracoes_label_outras_opcoes = 2131820597;
        public static final int configuracoes_nova_senha = 2131820598;
        public static final int configuracoes_porta = 2131820599;
        public static final int configuracoes_porta_enterprise = 2131820600;
        public static final int configuracoes_porta_legado = 2131820601;
        public static final int configuracoes_protocolo = 2131820602;
        public static final int configuracoes_repetir_nova_senha = 2131820603;
        public static final int configuracoes_senha_admin = 2131820604;
        public static final int configuracoes_senha_administrativa = 2131820605;
        public static final int configuracoes_senha_atual = 2131820606;
        public static final int configuracoes_servidor_enterprise = 2131820607;
        public static final int configuracoes_servidor_legado = 2131820608;
        public static final int configuracoes_servidor_primario_1 = 2131820609;
        public static final int configuracoes_servidor_secundario = 2131820610;
        public static final int configuracoes_servidores = 2131820611;
        public static final int conteudo_label = 2131820612;
        public static final int conteudo_vol_label = 2131820613;
        public static final int login_nome_de_usuario_invalido = 2131820622;
        public static final int login_send = 2131820623;
        public static final int login_senha = 2131820624;
        public static final int login_senha_invalida = 2131820625;
        public static final int login_usuario = 2131820626;
        public static final int menu_entrada = 2131820662;
        public static final int menu_inventario = 2131820663;
        public static final int menu_saida = 2131820664;
        public static final int ocultar_teclado_virtual = 2131820701;
        public static final int produto_alfa_numerico = 2131820707;
        public static final int produto_numerico = 2131820708;
        public static final int texto_atualizando_tabelas = 2131820711;
        public static final int texto_carregando_notas_de_entrada = 2131820712;
        public static final int texto_falha_conexao_servidor_mu = 2131820713;
        public static final int texto_sem_pemissoes_suficientes = 2131820714;
        public static final int texto_sincronizacao_em_andamento = 2131820715;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 2131886088;
        public static final int AppTheme_AppBarOverlay = 2131886089;
        public static final int AppTheme_NoActionBar = 2131886090;
        public static final int AppTheme_PopupOverlay = 2131886091;
        public static final int Botao = 2131886353;
        public static final int ContainerPrincipal = 2131886357;
        public static final int ContainerSecundario = 2131886358;
        public static final int ItemTexto = 2131886360;
        public static final int Label = 2131886361;
        public static final int Label2 = 2131886362;
        public static final int ListViewLabel = 2131886363;
        public static final int SubTituloToolbar = 2131886464;
        public static final int TextoMenu = 2131886601;
        public static final int Theme_Coletor = 2131886624;
        public static final int TituloToolbar = 2131886804;
        public static final int Toolbar = 2131886805;
        public static final int textoAviso = 2131887154;
    }

    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
    }
}
