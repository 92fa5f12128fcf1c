/*
 * Wires the collector app's object graph. A builder takes the ColetorApp instance, creates the
 * three modules and hands them to the component, whose constructor builds every provider once, in
 * a fixed order. The database, every DAO, the RetrofitFactory and the ViewModelFactory are wrapped
 * in DoubleCheck, so each is created once per component and then shared; use cases, API objects
 * and ViewModels are rebuilt on every request. Activities and the admin-password dialog get their
 * dependencies through the inject overloads. These either pass the shared ViewModelFactory or call
 * private helper methods that assemble fresh use-case chains on top of the shared DAOs.
 */
package br.com.alvoto.coletor.config.di;

import androidx.lifecycle.ViewModel;

import br.com.alvoto.coletor.ColetorApp;
import br.com.alvoto.coletor.api.carga.CargaApi;
import br.com.alvoto.coletor.api.carga.CargaApi_Factory;
import br.com.alvoto.coletor.api.comum.ComumApi;
import br.com.alvoto.coletor.api.comum.ComumApi_Factory;
import br.com.alvoto.coletor.api.entrada.NotaDeEntradaApi;
import br.com.alvoto.coletor.api.entrada.NotaDeEntradaApi_Factory;
import br.com.alvoto.coletor.api.inventario.InventarioApi;
import br.com.alvoto.coletor.api.inventario.InventarioApi_Factory;
import br.com.alvoto.coletor.api.seguranca.SegurancaApi;
import br.com.alvoto.coletor.casos_uso.administracao.CadastrarSenhaAdministradorUseCase;
import br.com.alvoto.coletor.casos_uso.administracao.CadastrarSenhaAdministradorUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.administracao.ConfirmarSenhaAdministradorLogadoUseCase;
import br.com.alvoto.coletor.casos_uso.administracao.ConfirmarSenhaAdministradorLogadoUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.administracao.ObterSenhaAdministradorUseCase;
import br.com.alvoto.coletor.casos_uso.administracao.ObterSenhaAdministradorUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.administracao.VerificarSenhaAdministradorJaCadastradaUseCase;
import br.com.alvoto.coletor.casos_uso.carga.AtualizarConferenciaPedidoUseCase;
import br.com.alvoto.coletor.casos_uso.carga.AtualizarItemPedidoUseCase;
import br.com.alvoto.coletor.casos_uso.carga.AtualizarItemPedidoUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.carga.AtualizarLotePedidoUseCase;
import br.com.alvoto.coletor.casos_uso.carga.AtualizarLotePedidoUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.carga.CancelarConferenciaPedidoUseCase;
import br.com.alvoto.coletor.casos_uso.carga.ContagemPedidoEmConferenciaUseCase;
import br.com.alvoto.coletor.casos_uso.carga.ExcluiPedidoEmConferenciaUseCase;
import br.com.alvoto.coletor.casos_uso.carga.FinalizarConferenciaPedidoUseCase;
import br.com.alvoto.coletor.casos_uso.carga.ObterListaDeCargasUseCase;
import br.com.alvoto.coletor.casos_uso.carga.ObterListaDeCargasUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.carga.ObterLotesPedidoUseCase;
import br.com.alvoto.coletor.casos_uso.carga.ObterLotesPedidoUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.carga.ObterPedidoEmConferenciaUseCase;
import br.com.alvoto.coletor.casos_uso.carga.ObterPedidoEmConferenciaUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.carga.ObterPedidoParaConferenciaUseCase;
import br.com.alvoto.coletor.casos_uso.carga.ProcessarConferenciaPedidoUseCase;
import br.com.alvoto.coletor.casos_uso.carga.SinalizarPedidoEmUsoParaConferenciaUseCase;
import br.com.alvoto.coletor.casos_uso.comum.AtualizarFiliaisUseCase;
import br.com.alvoto.coletor.casos_uso.comum.AtualizarFiliaisUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.comum.ObterDadosFilialUseCase;
import br.com.alvoto.coletor.casos_uso.comum.ObterDadosFilialUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.comum.ObterFiliaisUseCase;
import br.com.alvoto.coletor.casos_uso.comum.ObterFiliaisUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.comum.ObterFilialUseCase;
import br.com.alvoto.coletor.casos_uso.comum.ObterFilialUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.comum.ObterParametroUseCase;
import br.com.alvoto.coletor.casos_uso.comum.ObterParametroUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.configuracoes.ObterDadosServidorRestMUUseCase;
import br.com.alvoto.coletor.casos_uso.configuracoes.ObterDadosServidorRestMUUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.configuracoes.SalvarDadosServidorRestMUUseCase;
import br.com.alvoto.coletor.casos_uso.configuracoes.SalvarDadosServidorRestMUUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.desenvolvimento.ExcluirDadosUseCase;
import br.com.alvoto.coletor.casos_uso.desenvolvimento.ExcluirDadosUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.desenvolvimento.LimparBDUseCase;
import br.com.alvoto.coletor.casos_uso.desenvolvimento.LimparBDUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.entrada.AtualizarConferenciaNotaDeEntradaUseCase;
import br.com.alvoto.coletor.casos_uso.entrada.AtualizarItemNotaDeEntradaUseCase;
import br.com.alvoto.coletor.casos_uso.entrada.AtualizarItemNotaDeEntradaUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.entrada.AtualizarLoteNotaDeEntradaUseCase;
import br.com.alvoto.coletor.casos_uso.entrada.AtualizarLoteNotaDeEntradaUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.entrada.CancelarConferenciaNotaDeEntradaUseCase;
import br.com.alvoto.coletor.casos_uso.entrada.ContagemNotasEmConferenciaUseCase;
import br.com.alvoto.coletor.casos_uso.entrada.ExcluirNotaEmConferenciaUseCase;
import br.com.alvoto.coletor.casos_uso.entrada.FinalizarConferenciaNotaDeEntradaUseCase;
import br.com.alvoto.coletor.casos_uso.entrada.ObterListaDeNotasDeEntradaUseCase;
import br.com.alvoto.coletor.casos_uso.entrada.ObterListaDeNotasDeEntradaUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.entrada.ObterLotesNotaDeEntradaUseCase;
import br.com.alvoto.coletor.casos_uso.entrada.ObterLotesNotaDeEntradaUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.entrada.ObterNotaDeEntradaEmConferenciaUseCase;
import br.com.alvoto.coletor.casos_uso.entrada.ObterNotaDeEntradaEmConferenciaUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.entrada.ObterNotaDeEntradaParaConferenciaUseCase;
import br.com.alvoto.coletor.casos_uso.entrada.ProcessarConferenciaNotaDeEntradaUseCase;
import br.com.alvoto.coletor.casos_uso.entrada.SinalizarNotaEmUsoParaConferenciaUseCase;
import br.com.alvoto.coletor.casos_uso.inventario.ApagarTabelaUseCase;
import br.com.alvoto.coletor.casos_uso.inventario.ApagarTabelaUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.inventario.ApagarTodosContadosColetorUseCase;
import br.com.alvoto.coletor.casos_uso.inventario.AtualizarProdutoInventariadoContadoUseCase;
import br.com.alvoto.coletor.casos_uso.inventario.AtualizarProdutoInventariadoContadoUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.inventario.IncluirProdutoInventariadoContadoUseCase;
import br.com.alvoto.coletor.casos_uso.inventario.IncluirProdutoInventariadoContadoUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.inventario.InserirQuantidadeContadaErpUseCase;
import br.com.alvoto.coletor.casos_uso.inventario.InserirQuantidadeContadaErpUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.inventario.ObterListaProdutosInventariadosUseCase;
import br.com.alvoto.coletor.casos_uso.inventario.ObterListaProdutosInventariadosUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.inventario.ObterProdutoInventariadoContadoUseCase;
import br.com.alvoto.coletor.casos_uso.inventario.ObterProdutoInventariadoContadoUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.inventario.ObterQuantidadeProdutosInventariadoContadosUseCase;
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeExUseCase;
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeExUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeUseCase;
import br.com.alvoto.coletor.casos_uso.rede.VerificaConectividadeUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.seguranca.LoginUsuarioUseCase;
import br.com.alvoto.coletor.casos_uso.seguranca.LoginUsuarioUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.seguranca.LogoutUsuarioUseCase;
import br.com.alvoto.coletor.casos_uso.usuario.ObterDadosUsuarioPorTokenUseCase;
import br.com.alvoto.coletor.casos_uso.usuario.ObterDadosUsuarioPorTokenUseCase_Factory;
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase;
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase_Factory;
import br.com.alvoto.coletor.config.ViewModelFactory;
import br.com.alvoto.coletor.config.ViewModelFactory_Factory;
import br.com.alvoto.coletor.config.di.modules.ApiModule;
import br.com.alvoto.coletor.config.di.modules.ApiModule_ProvidesSegurancaApiFactory;
import br.com.alvoto.coletor.config.di.modules.DbModule;
import br.com.alvoto.coletor.config.di.modules.DbModule_AdministradorDaoFactory;
import br.com.alvoto.coletor.config.di.modules.DbModule_CargaPedidoDaoFactory;
import br.com.alvoto.coletor.config.di.modules.DbModule_FilialDaoFactory;
import br.com.alvoto.coletor.config.di.modules.DbModule_ItemNotaDeEntradaDaoFactory;
import br.com.alvoto.coletor.config.di.modules.DbModule_ItemPedidoDaoFactory;
import br.com.alvoto.coletor.config.di.modules.DbModule_LogDaoFactory;
import br.com.alvoto.coletor.config.di.modules.DbModule_LoteNotaDeEntradaDaoFactory;
import br.com.alvoto.coletor.config.di.modules.DbModule_LotePedidoDaoFactory;
import br.com.alvoto.coletor.config.di.modules.DbModule_NotaDeEntradaDaoFactory;
import br.com.alvoto.coletor.config.di.modules.DbModule_ProdutoInventariadoDaoFactory;
import br.com.alvoto.coletor.config.di.modules.DbModule_ProvidesColetorDatabaseFactory;
import br.com.alvoto.coletor.config.di.modules.DbModule_ServidorRestMUDaoFactory;
import br.com.alvoto.coletor.config.di.modules.DbModule_UsuarioDaoFactory;
import br.com.alvoto.coletor.config.di.modules.RetrofitModule;
import br.com.alvoto.coletor.config.di.modules.RetrofitModule_ProvidesRetrofitFactoryFactory;
import br.com.alvoto.coletor.config.factory.RetrofitFactory;
import br.com.alvoto.coletor.db.ColetorDatabase;
import br.com.alvoto.coletor.db.ServidorRestMUDao;
import br.com.alvoto.coletor.db.dao.AdministradorDao;
import br.com.alvoto.coletor.db.dao.CargaPedidoDao;
import br.com.alvoto.coletor.db.dao.FilialDao;
import br.com.alvoto.coletor.db.dao.ItemNotaDeEntradaDao;
import br.com.alvoto.coletor.db.dao.ItemPedidoDao;
import br.com.alvoto.coletor.db.dao.LogDao;
import br.com.alvoto.coletor.db.dao.LoteNotaDeEntradaDao;
import br.com.alvoto.coletor.db.dao.LotePedidoDao;
import br.com.alvoto.coletor.db.dao.NotaDeEntradaDao;
import br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao;
import br.com.alvoto.coletor.db.dao.UsuarioDao;
import br.com.alvoto.coletor.helpers.DialogConfirmacaoSenhaAdministrador;
import br.com.alvoto.coletor.helpers.DialogConfirmacaoSenhaAdministrador_MembersInjector;
import br.com.alvoto.coletor.view.ConferenciaDeNotaAcitvityViewModel;
import br.com.alvoto.coletor.view.ConferenciaDeNotaAcitvityViewModel_Factory;
import br.com.alvoto.coletor.view.ConferenciaDeNotaActivity;
import br.com.alvoto.coletor.view.ConferenciaDeNotaActivity_MembersInjector;
import br.com.alvoto.coletor.view.ConferenciaDePedidoAcitvityViewModel;
import br.com.alvoto.coletor.view.ConferenciaDePedidoAcitvityViewModel_Factory;
import br.com.alvoto.coletor.view.ConferenciaDePedidoActivity;
import br.com.alvoto.coletor.view.ConferenciaDePedidoActivity_MembersInjector;
import br.com.alvoto.coletor.view.ConfiguracoesColetorActivity;
import br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel;
import br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel_Factory;
import br.com.alvoto.coletor.view.ConfiguracoesColetorActivity_MembersInjector;
import br.com.alvoto.coletor.view.InventarioActivity;
import br.com.alvoto.coletor.view.InventarioActivityViewModel;
import br.com.alvoto.coletor.view.InventarioActivityViewModel_Factory;
import br.com.alvoto.coletor.view.InventarioActivity_MembersInjector;
import br.com.alvoto.coletor.view.ListaCargasActivity;
import br.com.alvoto.coletor.view.ListaCargasActivityViewModel;
import br.com.alvoto.coletor.view.ListaCargasActivityViewModel_Factory;
import br.com.alvoto.coletor.view.ListaCargasActivity_MembersInjector;
import br.com.alvoto.coletor.view.ListaNotasDeEntradaActivity;
import br.com.alvoto.coletor.view.ListaNotasDeEntradaActivityViewModel;
import br.com.alvoto.coletor.view.ListaNotasDeEntradaActivityViewModel_Factory;
import br.com.alvoto.coletor.view.ListaNotasDeEntradaActivity_MembersInjector;
import br.com.alvoto.coletor.view.LoginActivity;
import br.com.alvoto.coletor.view.LoginActivityViewModel;
import br.com.alvoto.coletor.view.LoginActivityViewModel_Factory;
import br.com.alvoto.coletor.view.LoginActivity_MembersInjector;
import br.com.alvoto.coletor.view.MenuActivity;
import br.com.alvoto.coletor.view.MenuActivity_MembersInjector;
import br.com.alvoto.coletor.view.PrimeiroUsoActivity;
import br.com.alvoto.coletor.view.PrimeiroUsoActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Not meant to be instantiated: the private constructor leaves the static builder() as the only
 * way in, and the class itself holds no state.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new, empty Builder. Components built from different builders share
   * nothing: each owns its own database, DAOs and other once-per-component objects.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required input, the ColetorApp; the modules are not supplied from outside
   * but created fresh inside build().
   */
  private static final class Builder implements AppComponent.Builder {
    private ColetorApp application;

    @Override
    public Builder application(ColetorApp application) {
      // A null application is rejected here with a NullPointerException rather than later at build
      // time. Calling this again replaces the stored value, and returning this allows chaining
      // such as builder().application(app).build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws an IllegalStateException if application(...) was never called, so no component can
      // exist without the ColetorApp that the database provider is built from.
      Preconditions.checkBuilderRequirement(application, ColetorApp.class);
      // New ApiModule, DbModule and RetrofitModule objects are made on every build. Calling
      // build() twice on one builder therefore yields two independent components, each with its
      // own database and DAO singletons.
      return new AppComponentImpl(new ApiModule(), new DbModule(), new RetrofitModule(), application);
    }
  }

  /**
   * Holds the whole graph. Scoped bindings live in DoubleCheck providers stored in the fields
   * below. Unscoped bindings are either factory providers held in fields, which feed other
   * providers and the ViewModel map, or objects built on demand by the private helper methods.
   * DoubleCheck synchronizes the first creation, so concurrent get() calls still see one database
   * and one DAO per type.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept as a field, unlike the other two modules, because segurancaApi() calls the module's
     * provider method on every request, long after initialize(...) has returned. DbModule and
     * RetrofitModule are only needed while the providers are being built.
     */
    private final ApiModule apiModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Wraps the ColetorApp passed to the builder. It is the root input from which the database
     * provider, and through it every DAO, is derived.
     */
    private Provider<ColetorApp> applicationProvider;

    /**
     * Once-per-component database. Every DAO provider is created from this provider, so all DAOs
     * come from the same ColetorDatabase object.
     */
    private Provider<ColetorDatabase> providesColetorDatabaseProvider;

    private Provider<UsuarioDao> usuarioDaoProvider;

    private Provider<ObterUsuarioLogadoUseCase> obterUsuarioLogadoUseCaseProvider;

    /**
     * Once-per-component DAO behind the server-data use case. The RetrofitFactory, every
     * connectivity checker and both LimparBDUseCase paths end up on this one object.
     */
    private Provider<ServidorRestMUDao> servidorRestMUDaoProvider;

    private Provider<ObterDadosServidorRestMUUseCase> obterDadosServidorRestMUUseCaseProvider;

    /**
     * Once-per-component RetrofitFactory, built from the ObterDadosServidorRestMUUseCase provider.
     * Every API object in this component, whether from a field provider or a helper method, is
     * created from this same factory.
     */
    private Provider<RetrofitFactory> providesRetrofitFactoryProvider;

    /**
     * Only feeds the login use case provider. Other code gets SegurancaApi through segurancaApi(),
     * which calls the same module method directly. Neither path caches, so each request makes a
     * new SegurancaApi over the shared RetrofitFactory.
     */
    private Provider<SegurancaApi> providesSegurancaApiProvider;

    private Provider<FilialDao> filialDaoProvider;

    /**
     * Unscoped: each get() makes a new VerificaConectividadeUseCase with its own
     * ObterDadosServidorRestMUUseCase and VerificaConectividadeExUseCase. The login and inventory
     * ViewModel chains use this provider; activities get theirs from
     * verificaConectividadeUseCase() instead.
     */
    private Provider<VerificaConectividadeUseCase> verificaConectividadeUseCaseProvider;

    private Provider<ObterFilialUseCase> obterFilialUseCaseProvider;

    private Provider<ComumApi> comumApiProvider;

    private Provider<AtualizarFiliaisUseCase> atualizarFiliaisUseCaseProvider;

    private Provider<ObterDadosFilialUseCase> obterDadosFilialUseCaseProvider;

    private Provider<ObterDadosUsuarioPorTokenUseCase> obterDadosUsuarioPorTokenUseCaseProvider;

    private Provider<ObterParametroUseCase> obterParametroUseCaseProvider;

    private Provider<LoginUsuarioUseCase> loginUsuarioUseCaseProvider;

    /**
     * Once-per-component DAO shared by every administrator-password use case, whether built by a
     * provider for the login and settings ViewModels or by a helper for the dialog and first-use
     * screen.
     */
    private Provider<AdministradorDao> administradorDaoProvider;

    private Provider<ConfirmarSenhaAdministradorLogadoUseCase> confirmarSenhaAdministradorLogadoUseCaseProvider;

    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    private Provider<NotaDeEntradaApi> notaDeEntradaApiProvider;

    private Provider<ObterFiliaisUseCase> obterFiliaisUseCaseProvider;

    private Provider<ObterListaDeNotasDeEntradaUseCase> obterListaDeNotasDeEntradaUseCaseProvider;

    private Provider<ListaNotasDeEntradaActivityViewModel> listaNotasDeEntradaActivityViewModelProvider;

    private Provider<CargaApi> cargaApiProvider;

    private Provider<ObterListaDeCargasUseCase> obterListaDeCargasUseCaseProvider;

    private Provider<ListaCargasActivityViewModel> listaCargasActivityViewModelProvider;

    private Provider<NotaDeEntradaDao> notaDeEntradaDaoProvider;

    private Provider<ObterNotaDeEntradaEmConferenciaUseCase> obterNotaDeEntradaEmConferenciaUseCaseProvider;

    private Provider<ItemNotaDeEntradaDao> itemNotaDeEntradaDaoProvider;

    private Provider<AtualizarItemNotaDeEntradaUseCase> atualizarItemNotaDeEntradaUseCaseProvider;

    private Provider<LoteNotaDeEntradaDao> loteNotaDeEntradaDaoProvider;

    private Provider<AtualizarLoteNotaDeEntradaUseCase> atualizarLoteNotaDeEntradaUseCaseProvider;

    private Provider<ObterLotesNotaDeEntradaUseCase> obterLotesNotaDeEntradaUseCaseProvider;

    private Provider<InventarioApi> inventarioApiProvider;

    private Provider<InserirQuantidadeContadaErpUseCase> inserirQuantidadeContadaErpUseCaseProvider;

    /**
     * Yields the ProdutoInventariadoContadoDao. Every inventory-count use case here,
     * provider-built or helper-built, reads and writes through this one instance.
     */
    private Provider<ProdutoInventariadoContadoDao> produtoInventariadoDaoProvider;

    private Provider<ObterProdutoInventariadoContadoUseCase> obterProdutoInventariadoContadoUseCaseProvider;

    private Provider<AtualizarProdutoInventariadoContadoUseCase> atualizarProdutoInventariadoContadoUseCaseProvider;

    private Provider<ObterListaProdutosInventariadosUseCase> obterListaProdutosInventariadosUseCaseProvider;

    private Provider<ApagarTabelaUseCase> apagarTabelaUseCaseProvider;

    private Provider<IncluirProdutoInventariadoContadoUseCase> incluirProdutoInventariadoContadoUseCaseProvider;

    private Provider<InventarioActivityViewModel> inventarioActivityViewModelProvider;

    private Provider<ConferenciaDeNotaAcitvityViewModel> conferenciaDeNotaAcitvityViewModelProvider;

    private Provider<CargaPedidoDao> cargaPedidoDaoProvider;

    private Provider<ObterPedidoEmConferenciaUseCase> obterPedidoEmConferenciaUseCaseProvider;

    private Provider<ItemPedidoDao> itemPedidoDaoProvider;

    private Provider<AtualizarItemPedidoUseCase> atualizarItemPedidoUseCaseProvider;

    private Provider<LotePedidoDao> lotePedidoDaoProvider;

    private Provider<AtualizarLotePedidoUseCase> atualizarLotePedidoUseCaseProvider;

    private Provider<ObterLotesPedidoUseCase> obterLotesPedidoUseCaseProvider;

    private Provider<ConferenciaDePedidoAcitvityViewModel> conferenciaDePedidoAcitvityViewModelProvider;

    private Provider<SalvarDadosServidorRestMUUseCase> salvarDadosServidorRestMUUseCaseProvider;

    private Provider<ObterSenhaAdministradorUseCase> obterSenhaAdministradorUseCaseProvider;

    private Provider<CadastrarSenhaAdministradorUseCase> cadastrarSenhaAdministradorUseCaseProvider;

    private Provider<LimparBDUseCase> limparBDUseCaseProvider;

    private Provider<ExcluirDadosUseCase> excluirDadosUseCaseProvider;

    private Provider<ConfiguracoesColetorActivityViewModel> configuracoesColetorActivityViewModelProvider;

    /**
     * Provider of a map from ViewModel class to that ViewModel's own provider, not to ViewModel
     * instances. The values are unscoped, so every get() on a value builds a new ViewModel and a
     * new use-case chain beneath it.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Once-per-component ViewModelFactory. Every activity that takes a ViewModelFactory receives
     * this same object.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Once-per-component LogDao, exposed through getLogDao(); no other binding in this component
     * depends on it.
     */
    private Provider<LogDao> logDaoProvider;

    private AppComponentImpl(ApiModule apiModuleParam, DbModule dbModuleParam,
        RetrofitModule retrofitModuleParam, ColetorApp applicationParam) {
      // Stores apiModule for later use by segurancaApi(). initialize(...) then only assigns
      // providers: DoubleCheck and the factories defer creation to the first get(), so no
      // database, DAO or API object exists yet when the constructor returns.
      this.apiModule = apiModuleParam;
      initialize(apiModuleParam, dbModuleParam, retrofitModuleParam, applicationParam);

    }

    /**
     * Calls the module's provider method directly with the shared RetrofitFactory instead of going
     * through providesSegurancaApiProvider. The result is not cached, so two callers get two
     * SegurancaApi objects.
     */
    private SegurancaApi segurancaApi() {
      return ApiModule_ProvidesSegurancaApiFactory.providesSegurancaApi(apiModule, providesRetrofitFactoryProvider.get());
    }

    /**
     * A fresh use case per call, but every instance wraps the same ServidorRestMUDao, so all of
     * them work on one DAO.
     */
    private ObterDadosServidorRestMUUseCase obterDadosServidorRestMUUseCase() {
      return new ObterDadosServidorRestMUUseCase(servidorRestMUDaoProvider.get());
    }

    /**
     * Builds a new ObterDadosServidorRestMUUseCase and a new VerificaConectividadeExUseCase on
     * each call; the latter takes no constructor arguments, so it is made with new. Many helpers
     * below call this, so one injection can hold several distinct checkers. For example,
     * injectMenuActivity gets one directly and another inside logoutUsuarioUseCase().
     */
    private VerificaConectividadeUseCase verificaConectividadeUseCase() {
      return new VerificaConectividadeUseCase(obterDadosServidorRestMUUseCase(), new VerificaConectividadeExUseCase());
    }

    /**
     * ObterFiliaisUseCase here and ObterFilialUseCase below both take only the shared FilialDao;
     * each call returns a new object.
     */
    private ObterFiliaisUseCase obterFiliaisUseCase() {
      return new ObterFiliaisUseCase(filialDaoProvider.get());
    }

    private ObterUsuarioLogadoUseCase obterUsuarioLogadoUseCase() {
      return new ObterUsuarioLogadoUseCase(usuarioDaoProvider.get());
    }

    private ObterFilialUseCase obterFilialUseCase() {
      return new ObterFilialUseCase(filialDaoProvider.get());
    }

    private NotaDeEntradaApi notaDeEntradaApi() {
      // A new NotaDeEntradaApi on each call, over the shared RetrofitFactory. Chains built through
      // notaDeEntradaApiProvider get their own instances the same way.
      return new NotaDeEntradaApi(providesRetrofitFactoryProvider.get());
    }

    private LogoutUsuarioUseCase logoutUsuarioUseCase() {
      // Combines the shared UsuarioDao with a new SegurancaApi and a new connectivity checker, so
      // logout, login and the logged-user lookup all meet on the same UsuarioDao.
      return new LogoutUsuarioUseCase(usuarioDaoProvider.get(), segurancaApi(), verificaConectividadeUseCase());
    }

    private ContagemNotasEmConferenciaUseCase contagemNotasEmConferenciaUseCase() {
      // Each counter here reads through the same once-per-component DAO that the cancel, delete
      // and fetch-for-conference chains for that kind of document use.
      return new ContagemNotasEmConferenciaUseCase(notaDeEntradaDaoProvider.get());
    }

    private ContagemPedidoEmConferenciaUseCase contagemPedidoEmConferenciaUseCase() {
      return new ContagemPedidoEmConferenciaUseCase(cargaPedidoDaoProvider.get());
    }

    private CargaApi cargaApi() {
      return new CargaApi(providesRetrofitFactoryProvider.get());
    }

    private SinalizarNotaEmUsoParaConferenciaUseCase sinalizarNotaEmUsoParaConferenciaUseCase(
        ) {
      // Lower layer of the note fetch-for-conference chain below. Its NotaDeEntradaApi,
      // ObterUsuarioLogadoUseCase and VerificaConectividadeUseCase are separate objects from those
      // the outer use case receives.
      return new SinalizarNotaEmUsoParaConferenciaUseCase(notaDeEntradaApi(), obterUsuarioLogadoUseCase(), verificaConectividadeUseCase());
    }

    private ObterNotaDeEntradaParaConferenciaUseCase obterNotaDeEntradaParaConferenciaUseCase() {
      // Largest chain here, with eight arguments. Worked count for one call: NotaDeEntradaApi is
      // built twice (directly and inside the signalling use case), ObterUsuarioLogadoUseCase
      // twice, VerificaConectividadeUseCase twice and ObterFilialUseCase once. NotaDeEntradaDao,
      // ItemNotaDeEntradaDao, LoteNotaDeEntradaDao, FilialDao, UsuarioDao, ServidorRestMUDao and
      // RetrofitFactory are each the single shared instance.
      return new ObterNotaDeEntradaParaConferenciaUseCase(notaDeEntradaApi(), notaDeEntradaDaoProvider.get(), obterFilialUseCase(), itemNotaDeEntradaDaoProvider.get(), loteNotaDeEntradaDaoProvider.get(), obterUsuarioLogadoUseCase(), verificaConectividadeUseCase(), sinalizarNotaEmUsoParaConferenciaUseCase());
    }

    private SinalizarPedidoEmUsoParaConferenciaUseCase sinalizarPedidoEmUsoParaConferenciaUseCase(
        ) {
      return new SinalizarPedidoEmUsoParaConferenciaUseCase(cargaApi(), obterUsuarioLogadoUseCase(), verificaConectividadeUseCase());
    }

    private ObterPedidoParaConferenciaUseCase obterPedidoParaConferenciaUseCase() {
      // Order-side counterpart of the note chain, with seven arguments and no branch lookup.
      // CargaApi, ObterUsuarioLogadoUseCase and VerificaConectividadeUseCase are each built twice
      // per call: once here and once inside sinalizarPedidoEmUsoParaConferenciaUseCase().
      return new ObterPedidoParaConferenciaUseCase(cargaApi(), cargaPedidoDaoProvider.get(), itemPedidoDaoProvider.get(), lotePedidoDaoProvider.get(), obterUsuarioLogadoUseCase(), verificaConectividadeUseCase(), sinalizarPedidoEmUsoParaConferenciaUseCase());
    }

    private AtualizarProdutoInventariadoContadoUseCase atualizarProdutoInventariadoContadoUseCase(
        ) {
      // The four inventory helpers starting here each wrap the one shared
      // ProdutoInventariadoContadoDao. InventarioActivity receives these by field injection, while
      // its ViewModel holds separate provider-built use cases over that same DAO.
      return new AtualizarProdutoInventariadoContadoUseCase(produtoInventariadoDaoProvider.get());
    }

    private ObterProdutoInventariadoContadoUseCase obterProdutoInventariadoContadoUseCase() {
      return new ObterProdutoInventariadoContadoUseCase(produtoInventariadoDaoProvider.get());
    }

    private ObterQuantidadeProdutosInventariadoContadosUseCase obterQuantidadeProdutosInventariadoContadosUseCase(
        ) {
      return new ObterQuantidadeProdutosInventariadoContadosUseCase(produtoInventariadoDaoProvider.get());
    }

    private ApagarTodosContadosColetorUseCase apagarTodosContadosColetorUseCase() {
      return new ApagarTodosContadosColetorUseCase(produtoInventariadoDaoProvider.get());
    }

    private ConfirmarSenhaAdministradorLogadoUseCase confirmarSenhaAdministradorLogadoUseCase(
        ) {
      // Confirm, verify and register all take only AdministradorDao. The confirm use case is also
      // reachable through confirmarSenhaAdministradorLogadoUseCaseProvider for the login
      // ViewModel; the two paths give different objects over one DAO.
      return new ConfirmarSenhaAdministradorLogadoUseCase(administradorDaoProvider.get());
    }

    private VerificarSenhaAdministradorJaCadastradaUseCase verificarSenhaAdministradorJaCadastradaUseCase(
        ) {
      return new VerificarSenhaAdministradorJaCadastradaUseCase(administradorDaoProvider.get());
    }

    private CadastrarSenhaAdministradorUseCase cadastrarSenhaAdministradorUseCase() {
      return new CadastrarSenhaAdministradorUseCase(administradorDaoProvider.get());
    }

    private LimparBDUseCase limparBDUseCase() {
      // Takes a new CadastrarSenhaAdministradorUseCase rather than the provider field.
      // PrimeiroUsoActivity's LimparBDUseCase and the one inside ExcluirDadosUseCase, built
      // through limparBDUseCaseProvider, are therefore distinct objects over the same
      // ServidorRestMUDao, UsuarioDao and AdministradorDao.
      return new LimparBDUseCase(servidorRestMUDaoProvider.get(), usuarioDaoProvider.get(), cadastrarSenhaAdministradorUseCase());
    }

    private CancelarConferenciaNotaDeEntradaUseCase cancelarConferenciaNotaDeEntradaUseCase(
        ) {
      // Mixes the shared NotaDeEntradaDao with a fresh connectivity checker, logged-user use case
      // and NotaDeEntradaApi.
      return new CancelarConferenciaNotaDeEntradaUseCase(notaDeEntradaDaoProvider.get(), verificaConectividadeUseCase(), obterUsuarioLogadoUseCase(), notaDeEntradaApi());
    }

    private ProcessarConferenciaNotaDeEntradaUseCase processarConferenciaNotaDeEntradaUseCase(
        ) {
      // Processing step that both the finalize and the update helpers embed. Each call gives the
      // caller its own copy, built from the shared LoteNotaDeEntradaDao and a fresh API, checker
      // and user lookup.
      return new ProcessarConferenciaNotaDeEntradaUseCase(notaDeEntradaApi(), loteNotaDeEntradaDaoProvider.get(), verificaConectividadeUseCase(), obterUsuarioLogadoUseCase());
    }

    private ExcluirNotaEmConferenciaUseCase excluirNotaEmConferenciaUseCase() {
      return new ExcluirNotaEmConferenciaUseCase(notaDeEntradaDaoProvider.get());
    }

    private FinalizarConferenciaNotaDeEntradaUseCase finalizarConferenciaNotaDeEntradaUseCase(
        ) {
      // Finalize and update below take the same four kinds of argument in the same order. Within
      // one ConferenciaDeNotaActivity injection they never share a processing or delete use case,
      // only the DAOs underneath.
      return new FinalizarConferenciaNotaDeEntradaUseCase(notaDeEntradaApi(), obterUsuarioLogadoUseCase(), processarConferenciaNotaDeEntradaUseCase(), excluirNotaEmConferenciaUseCase());
    }

    private AtualizarConferenciaNotaDeEntradaUseCase atualizarConferenciaNotaDeEntradaUseCase(
        ) {
      return new AtualizarConferenciaNotaDeEntradaUseCase(notaDeEntradaApi(), obterUsuarioLogadoUseCase(), processarConferenciaNotaDeEntradaUseCase(), excluirNotaEmConferenciaUseCase());
    }

    private CancelarConferenciaPedidoUseCase cancelarConferenciaPedidoUseCase() {
      // Order-side cancel: the shared CargaPedidoDao plus a fresh checker, logged-user lookup and
      // CargaApi.
      return new CancelarConferenciaPedidoUseCase(cargaPedidoDaoProvider.get(), verificaConectividadeUseCase(), obterUsuarioLogadoUseCase(), cargaApi());
    }

    private ProcessarConferenciaPedidoUseCase processarConferenciaPedidoUseCase() {
      // Embedded separately in finalize and update for orders, each copy built over the shared
      // LotePedidoDao.
      return new ProcessarConferenciaPedidoUseCase(cargaApi(), lotePedidoDaoProvider.get(), verificaConectividadeUseCase(), obterUsuarioLogadoUseCase());
    }

    private ExcluiPedidoEmConferenciaUseCase excluiPedidoEmConferenciaUseCase() {
      return new ExcluiPedidoEmConferenciaUseCase(cargaPedidoDaoProvider.get());
    }

    private FinalizarConferenciaPedidoUseCase finalizarConferenciaPedidoUseCase() {
      // Like its note counterpart, each call builds two CargaApi and two ObterUsuarioLogadoUseCase
      // objects: one directly and one inside the processing use case.
      return new FinalizarConferenciaPedidoUseCase(cargaApi(), obterUsuarioLogadoUseCase(), processarConferenciaPedidoUseCase(), excluiPedidoEmConferenciaUseCase());
    }

    private AtualizarConferenciaPedidoUseCase atualizarConferenciaPedidoUseCase() {
      return new AtualizarConferenciaPedidoUseCase(cargaApi(), obterUsuarioLogadoUseCase(), processarConferenciaPedidoUseCase(), excluiPedidoEmConferenciaUseCase());
    }

    /**
     * Assigns every provider field in dependency order. Each factory receives the provider objects
     * as they are at that moment, so a provider must be assigned before any later line passes it
     * on. Moving the usuarioDaoProvider assignment below obterUsuarioLogadoUseCaseProvider, for
     * example, would hand that factory null, and it would fail when used. The unchecked
     * suppression covers the raw Provider casts used to fit each typed ViewModel provider into the
     * map.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApiModule apiModuleParam, final DbModule dbModuleParam,
        final RetrofitModule retrofitModuleParam, final ColetorApp applicationParam) {
      // Wraps the already-built ColetorApp so it can be passed like any other provider; get()
      // returns that same object every time.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Creation of the database is deferred until the first DAO is requested, then done once.
      this.providesColetorDatabaseProvider = DoubleCheck.provider(DbModule_ProvidesColetorDatabaseFactory.create(dbModuleParam, applicationProvider));
      this.usuarioDaoProvider = DoubleCheck.provider(DbModule_UsuarioDaoFactory.create(dbModuleParam, providesColetorDatabaseProvider));
      // Unscoped: the factory keeps usuarioDaoProvider and builds a new use case on every get(),
      // all of them sharing one UsuarioDao.
      this.obterUsuarioLogadoUseCaseProvider = ObterUsuarioLogadoUseCase_Factory.create(usuarioDaoProvider);
      this.servidorRestMUDaoProvider = DoubleCheck.provider(DbModule_ServidorRestMUDaoFactory.create(dbModuleParam, providesColetorDatabaseProvider));
      this.obterDadosServidorRestMUUseCaseProvider = ObterDadosServidorRestMUUseCase_Factory.create(servidorRestMUDaoProvider);
      // Needs the server-data use case provider, so servidorRestMUDaoProvider and
      // obterDadosServidorRestMUUseCaseProvider must already be set.
      this.providesRetrofitFactoryProvider = DoubleCheck.provider(RetrofitModule_ProvidesRetrofitFactoryFactory.create(retrofitModuleParam, obterDadosServidorRestMUUseCaseProvider));
      // Not wrapped in DoubleCheck, so each get() asks ApiModule for a new SegurancaApi.
      this.providesSegurancaApiProvider = ApiModule_ProvidesSegurancaApiFactory.create(apiModuleParam, providesRetrofitFactoryProvider);
      this.filialDaoProvider = DoubleCheck.provider(DbModule_FilialDaoFactory.create(dbModuleParam, providesColetorDatabaseProvider));
      // VerificaConectividadeExUseCase takes no constructor arguments, so its factory is created
      // with no inputs.
      this.verificaConectividadeUseCaseProvider = VerificaConectividadeUseCase_Factory.create(obterDadosServidorRestMUUseCaseProvider, VerificaConectividadeExUseCase_Factory.create());
      this.obterFilialUseCaseProvider = ObterFilialUseCase_Factory.create(filialDaoProvider);
      // The four common-API use cases below share this one provider. Because it is unscoped, each
      // of their instances gets its own ComumApi.
      this.comumApiProvider = ComumApi_Factory.create(providesRetrofitFactoryProvider);
      this.atualizarFiliaisUseCaseProvider = AtualizarFiliaisUseCase_Factory.create(comumApiProvider, filialDaoProvider);
      this.obterDadosFilialUseCaseProvider = ObterDadosFilialUseCase_Factory.create(comumApiProvider);
      this.obterDadosUsuarioPorTokenUseCaseProvider = ObterDadosUsuarioPorTokenUseCase_Factory.create(comumApiProvider, obterUsuarioLogadoUseCaseProvider);
      this.obterParametroUseCaseProvider = ObterParametroUseCase_Factory.create(comumApiProvider);
      // Login has nine dependencies, and only usuarioDaoProvider is scoped. Each
      // LoginUsuarioUseCase built for a new LoginActivityViewModel therefore gets a new set of use
      // cases and APIs over the shared DAOs and RetrofitFactory.
      this.loginUsuarioUseCaseProvider = LoginUsuarioUseCase_Factory.create(providesSegurancaApiProvider, usuarioDaoProvider, obterFilialUseCaseProvider, atualizarFiliaisUseCaseProvider, obterUsuarioLogadoUseCaseProvider, verificaConectividadeUseCaseProvider, obterDadosFilialUseCaseProvider, obterDadosUsuarioPorTokenUseCaseProvider, obterParametroUseCaseProvider);
      this.administradorDaoProvider = DoubleCheck.provider(DbModule_AdministradorDaoFactory.create(dbModuleParam, providesColetorDatabaseProvider));
      this.confirmarSenhaAdministradorLogadoUseCaseProvider = ConfirmarSenhaAdministradorLogadoUseCase_Factory.create(administradorDaoProvider);
      // Registered in the ViewModel map below; LoginActivity itself only receives the
      // ViewModelFactory.
      this.loginActivityViewModelProvider = LoginActivityViewModel_Factory.create(obterDadosServidorRestMUUseCaseProvider, loginUsuarioUseCaseProvider, obterUsuarioLogadoUseCaseProvider, confirmarSenhaAdministradorLogadoUseCaseProvider);
      this.notaDeEntradaApiProvider = NotaDeEntradaApi_Factory.create(providesRetrofitFactoryProvider);
      this.obterFiliaisUseCaseProvider = ObterFiliaisUseCase_Factory.create(filialDaoProvider);
      // The note list and the cargo list below both use obterFiliaisUseCaseProvider and
      // obterUsuarioLogadoUseCaseProvider, each with its own API provider.
      this.obterListaDeNotasDeEntradaUseCaseProvider = ObterListaDeNotasDeEntradaUseCase_Factory.create(notaDeEntradaApiProvider, obterFiliaisUseCaseProvider, obterUsuarioLogadoUseCaseProvider);
      this.listaNotasDeEntradaActivityViewModelProvider = ListaNotasDeEntradaActivityViewModel_Factory.create(obterListaDeNotasDeEntradaUseCaseProvider);
      this.cargaApiProvider = CargaApi_Factory.create(providesRetrofitFactoryProvider);
      this.obterListaDeCargasUseCaseProvider = ObterListaDeCargasUseCase_Factory.create(cargaApiProvider, obterFiliaisUseCaseProvider, obterUsuarioLogadoUseCaseProvider);
      this.listaCargasActivityViewModelProvider = ListaCargasActivityViewModel_Factory.create(obterListaDeCargasUseCaseProvider);
      // Nothing above depends on the note DAOs, so they can first appear here. They must precede
      // the conference ViewModel and ExcluirDadosUseCase, which use them.
      this.notaDeEntradaDaoProvider = DoubleCheck.provider(DbModule_NotaDeEntradaDaoFactory.create(dbModuleParam, providesColetorDatabaseProvider));
      this.obterNotaDeEntradaEmConferenciaUseCaseProvider = ObterNotaDeEntradaEmConferenciaUseCase_Factory.create(notaDeEntradaDaoProvider);
      this.itemNotaDeEntradaDaoProvider = DoubleCheck.provider(DbModule_ItemNotaDeEntradaDaoFactory.create(dbModuleParam, providesColetorDatabaseProvider));
      this.atualizarItemNotaDeEntradaUseCaseProvider = AtualizarItemNotaDeEntradaUseCase_Factory.create(itemNotaDeEntradaDaoProvider);
      this.loteNotaDeEntradaDaoProvider = DoubleCheck.provider(DbModule_LoteNotaDeEntradaDaoFactory.create(dbModuleParam, providesColetorDatabaseProvider));
      this.atualizarLoteNotaDeEntradaUseCaseProvider = AtualizarLoteNotaDeEntradaUseCase_Factory.create(loteNotaDeEntradaDaoProvider);
      this.obterLotesNotaDeEntradaUseCaseProvider = ObterLotesNotaDeEntradaUseCase_Factory.create(loteNotaDeEntradaDaoProvider);
      // All five providers passed here are assigned above. In this argument order the logged-user
      // use case comes first, while the order-side ViewModel takes it last.
      this.conferenciaDeNotaAcitvityViewModelProvider = ConferenciaDeNotaAcitvityViewModel_Factory.create(obterUsuarioLogadoUseCaseProvider, obterNotaDeEntradaEmConferenciaUseCaseProvider, atualizarItemNotaDeEntradaUseCaseProvider, atualizarLoteNotaDeEntradaUseCaseProvider, obterLotesNotaDeEntradaUseCaseProvider);
      this.inventarioApiProvider = InventarioApi_Factory.create(providesRetrofitFactoryProvider);
      this.inserirQuantidadeContadaErpUseCaseProvider = InserirQuantidadeContadaErpUseCase_Factory.create(inventarioApiProvider, obterUsuarioLogadoUseCaseProvider);
      this.produtoInventariadoDaoProvider = DoubleCheck.provider(DbModule_ProdutoInventariadoDaoFactory.create(dbModuleParam, providesColetorDatabaseProvider));
      this.obterProdutoInventariadoContadoUseCaseProvider = ObterProdutoInventariadoContadoUseCase_Factory.create(produtoInventariadoDaoProvider);
      this.atualizarProdutoInventariadoContadoUseCaseProvider = AtualizarProdutoInventariadoContadoUseCase_Factory.create(produtoInventariadoDaoProvider);
      this.obterListaProdutosInventariadosUseCaseProvider = ObterListaProdutosInventariadosUseCase_Factory.create(inventarioApiProvider, obterUsuarioLogadoUseCaseProvider);
      this.apagarTabelaUseCaseProvider = ApagarTabelaUseCase_Factory.create(produtoInventariadoDaoProvider);
      this.incluirProdutoInventariadoContadoUseCaseProvider = IncluirProdutoInventariadoContadoUseCase_Factory.create(produtoInventariadoDaoProvider);
      // Eight inputs. The inventory-list and ERP-quantity use cases come from
      // inventarioApiProvider; the count, update, insert and table-clearing use cases all work on
      // the same ProdutoInventariadoContadoDao.
      this.inventarioActivityViewModelProvider = InventarioActivityViewModel_Factory.create(inserirQuantidadeContadaErpUseCaseProvider, obterProdutoInventariadoContadoUseCaseProvider, atualizarProdutoInventariadoContadoUseCaseProvider, obterListaProdutosInventariadosUseCaseProvider, apagarTabelaUseCaseProvider, verificaConectividadeUseCaseProvider, incluirProdutoInventariadoContadoUseCaseProvider, obterUsuarioLogadoUseCaseProvider);
      this.cargaPedidoDaoProvider = DoubleCheck.provider(DbModule_CargaPedidoDaoFactory.create(dbModuleParam, providesColetorDatabaseProvider));
      this.obterPedidoEmConferenciaUseCaseProvider = ObterPedidoEmConferenciaUseCase_Factory.create(cargaPedidoDaoProvider);
      this.itemPedidoDaoProvider = DoubleCheck.provider(DbModule_ItemPedidoDaoFactory.create(dbModuleParam, providesColetorDatabaseProvider));
      this.atualizarItemPedidoUseCaseProvider = AtualizarItemPedidoUseCase_Factory.create(itemPedidoDaoProvider);
      this.lotePedidoDaoProvider = DoubleCheck.provider(DbModule_LotePedidoDaoFactory.create(dbModuleParam, providesColetorDatabaseProvider));
      this.atualizarLotePedidoUseCaseProvider = AtualizarLotePedidoUseCase_Factory.create(lotePedidoDaoProvider);
      this.obterLotesPedidoUseCaseProvider = ObterLotesPedidoUseCase_Factory.create(lotePedidoDaoProvider);
      this.conferenciaDePedidoAcitvityViewModelProvider = ConferenciaDePedidoAcitvityViewModel_Factory.create(obterPedidoEmConferenciaUseCaseProvider, atualizarItemPedidoUseCaseProvider, atualizarLotePedidoUseCaseProvider, obterLotesPedidoUseCaseProvider, obterUsuarioLogadoUseCaseProvider);
      this.salvarDadosServidorRestMUUseCaseProvider = SalvarDadosServidorRestMUUseCase_Factory.create(servidorRestMUDaoProvider);
      this.obterSenhaAdministradorUseCaseProvider = ObterSenhaAdministradorUseCase_Factory.create(administradorDaoProvider);
      this.cadastrarSenhaAdministradorUseCaseProvider = CadastrarSenhaAdministradorUseCase_Factory.create(administradorDaoProvider);
      // Same dependencies as limparBDUseCase(), but supplied through providers, so the instance
      // ExcluirDadosUseCase receives is separate from PrimeiroUsoActivity's.
      this.limparBDUseCaseProvider = LimparBDUseCase_Factory.create(servidorRestMUDaoProvider, usuarioDaoProvider, cadastrarSenhaAdministradorUseCaseProvider);
      // Depends on four DAOs and limparBDUseCaseProvider, so it has to follow the note and order
      // DAO assignments above.
      this.excluirDadosUseCaseProvider = ExcluirDadosUseCase_Factory.create(notaDeEntradaDaoProvider, cargaPedidoDaoProvider, usuarioDaoProvider, filialDaoProvider, limparBDUseCaseProvider);
      // The settings ViewModel gets a VerificaConectividadeExUseCase factory rather than the full
      // connectivity use case used elsewhere.
      this.configuracoesColetorActivityViewModelProvider = ConfiguracoesColetorActivityViewModel_Factory.create(obterDadosServidorRestMUUseCaseProvider, salvarDadosServidorRestMUUseCaseProvider, obterSenhaAdministradorUseCaseProvider, cadastrarSenhaAdministradorUseCaseProvider, excluirDadosUseCaseProvider, VerificaConectividadeExUseCase_Factory.create());
      // The expected size 7 matches the seven put calls. Each raw (Provider) cast turns, for
      // example, Provider<LoginActivityViewModel> into the Provider<ViewModel> the map's value
      // type demands. Keys are exact ViewModel classes, so a class not listed here has no entry.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7).put(LoginActivityViewModel.class, (Provider) loginActivityViewModelProvider).put(ListaNotasDeEntradaActivityViewModel.class, (Provider) listaNotasDeEntradaActivityViewModelProvider).put(ListaCargasActivityViewModel.class, (Provider) listaCargasActivityViewModelProvider).put(ConferenciaDeNotaAcitvityViewModel.class, (Provider) conferenciaDeNotaAcitvityViewModelProvider).put(InventarioActivityViewModel.class, (Provider) inventarioActivityViewModelProvider).put(ConferenciaDePedidoAcitvityViewModel.class, (Provider) conferenciaDePedidoAcitvityViewModelProvider).put(ConfiguracoesColetorActivityViewModel.class, (Provider) configuracoesColetorActivityViewModelProvider).build();
      // Needs the finished map provider, so it comes after it; DoubleCheck gives one
      // ViewModelFactory per component.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // Only getLogDao() reads this provider, so its place at the end does not affect any other
      // binding.
      this.logDaoProvider = DoubleCheck.provider(DbModule_LogDaoFactory.create(dbModuleParam, providesColetorDatabaseProvider));
    }

    @Override
    public void inject(ColetorApp coletorApp) {
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      // Each overload forwards to its matching private method, which sets the instance's fields
      // and returns it; the return value is dropped here.
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(MenuActivity menuActivity) {
      injectMenuActivity(menuActivity);
    }

    @Override
    public void inject(ListaNotasDeEntradaActivity notasDeEntradaActivity) {
      injectListaNotasDeEntradaActivity(notasDeEntradaActivity);
    }

    @Override
    public void inject(ListaCargasActivity cargasActivity) {
      injectListaCargasActivity(cargasActivity);
    }

    @Override
    public void inject(InventarioActivity inventarioActivity) {
      injectInventarioActivity(inventarioActivity);
    }

    @Override
    public void inject(DialogConfirmacaoSenhaAdministrador dialogConfirmacaoSenhaAdministrador) {
      injectDialogConfirmacaoSenhaAdministrador(dialogConfirmacaoSenhaAdministrador);
    }

    @Override
    public void inject(PrimeiroUsoActivity primeiroUsoActivity) {
      injectPrimeiroUsoActivity(primeiroUsoActivity);
    }

    @Override
    public void inject(ConferenciaDeNotaActivity conferenciaDeNotaActivity) {
      injectConferenciaDeNotaActivity(conferenciaDeNotaActivity);
    }

    @Override
    public void inject(ConferenciaDePedidoActivity conferenciaDePedidoActivity) {
      injectConferenciaDePedidoActivity(conferenciaDePedidoActivity);
    }

    @Override
    public void inject(ConfiguracoesColetorActivity configuracoesColetorActivity) {
      injectConfiguracoesColetorActivity(configuracoesColetorActivity);
    }

    @Override
    public LogDao getLogDao() {
      // Returns the same LogDao on every call; the first call builds the database through its
      // provider if no DAO has done so yet.
      return logDaoProvider.get();
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // Only the shared ViewModelFactory is set. The login ViewModel and its whole chain are built
      // when the map's provider for LoginActivityViewModel is called.
      LoginActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private MenuActivity injectMenuActivity(MenuActivity instance) {
      // Five fresh use cases. The activity ends up holding two distinct
      // VerificaConectividadeUseCase objects, one set directly and one inside
      // LogoutUsuarioUseCase. The logged-user lookup and logout still share the single UsuarioDao.
      MenuActivity_MembersInjector.injectVerificaConectividadeUseCase(instance, verificaConectividadeUseCase());
      MenuActivity_MembersInjector.injectContagemNotasEmConferenciaUseCase(instance, contagemNotasEmConferenciaUseCase());
      MenuActivity_MembersInjector.injectContagemPedidoEmConferenciaUseCase(instance, contagemPedidoEmConferenciaUseCase());
      MenuActivity_MembersInjector.injectLogoutUsuarioUseCase(instance, logoutUsuarioUseCase());
      MenuActivity_MembersInjector.injectObterUsuarioLogadoUseCase(instance, obterUsuarioLogadoUseCase());
      return instance;
    }

    private ListaNotasDeEntradaActivity injectListaNotasDeEntradaActivity(
        ListaNotasDeEntradaActivity instance) {
      // Mixes the shared ViewModelFactory with directly built use cases, including the heaviest
      // chain in the component from obterNotaDeEntradaParaConferenciaUseCase().
      ListaNotasDeEntradaActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ListaNotasDeEntradaActivity_MembersInjector.injectObterUsuarioLogadoUseCase(instance, obterUsuarioLogadoUseCase());
      ListaNotasDeEntradaActivity_MembersInjector.injectObterFiliaisUseCase(instance, obterFiliaisUseCase());
      ListaNotasDeEntradaActivity_MembersInjector.injectObterNotaDeEntradaParaConferenciaUseCase(instance, obterNotaDeEntradaParaConferenciaUseCase());
      return instance;
    }

    private ListaCargasActivity injectListaCargasActivity(ListaCargasActivity instance) {
      // Same pattern as the note list: shared factory, fresh logged-user lookup and the
      // seven-argument order fetch-for-conference chain.
      ListaCargasActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ListaCargasActivity_MembersInjector.injectObterUsuarioLogadoUseCase(instance, obterUsuarioLogadoUseCase());
      ListaCargasActivity_MembersInjector.injectObterPedidoParaConferenciaUseCase(instance, obterPedidoParaConferenciaUseCase());
      return instance;
    }

    private InventarioActivity injectInventarioActivity(InventarioActivity instance) {
      // The activity's count, update, lookup and delete-all use cases and its ViewModel's
      // inventory use cases are different objects, but all go through the one
      // ProdutoInventariadoContadoDao.
      InventarioActivity_MembersInjector.injectObterFiliaisUseCase(instance, obterFiliaisUseCase());
      InventarioActivity_MembersInjector.injectObterUsuarioLogadoUseCase(instance, obterUsuarioLogadoUseCase());
      InventarioActivity_MembersInjector.injectAtualizarProdutoInventariadoContadoUseCase(instance, atualizarProdutoInventariadoContadoUseCase());
      InventarioActivity_MembersInjector.injectObterProdutoInventariadoContadoUseCase(instance, obterProdutoInventariadoContadoUseCase());
      InventarioActivity_MembersInjector.injectObterQuantidadeProdutosInventariadoContadosUseCase(instance, obterQuantidadeProdutosInventariadoContadosUseCase());
      InventarioActivity_MembersInjector.injectApagarTodosContadosColetorUseCase(instance, apagarTodosContadosColetorUseCase());
      InventarioActivity_MembersInjector.injectVerificaConectividadeUseCase(instance, verificaConectividadeUseCase());
      InventarioActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DialogConfirmacaoSenhaAdministrador injectDialogConfirmacaoSenhaAdministrador(
        DialogConfirmacaoSenhaAdministrador instance) {
      // The dialog receives only the password-confirmation use case, built fresh over the shared
      // AdministradorDao.
      DialogConfirmacaoSenhaAdministrador_MembersInjector.injectConfirmarSenhaAdministradorLogadoUseCase(instance, confirmarSenhaAdministradorLogadoUseCase());
      return instance;
    }

    private PrimeiroUsoActivity injectPrimeiroUsoActivity(PrimeiroUsoActivity instance) {
      // Both the password check here and LimparBDUseCase, through its
      // CadastrarSenhaAdministradorUseCase, hold AdministradorDao. The server-data lookup and
      // LimparBDUseCase both hold ServidorRestMUDao. So the screen's use cases work on the same
      // DAO objects.
      PrimeiroUsoActivity_MembersInjector.injectVerificarSenhaAdministradorJaCadastradaUseCase(instance, verificarSenhaAdministradorJaCadastradaUseCase());
      PrimeiroUsoActivity_MembersInjector.injectObterDadosServidorRestMUUseCase(instance, obterDadosServidorRestMUUseCase());
      PrimeiroUsoActivity_MembersInjector.injectLimparBDUseCase(instance, limparBDUseCase());
      return instance;
    }

    private ConferenciaDeNotaActivity injectConferenciaDeNotaActivity(
        ConferenciaDeNotaActivity instance) {
      // Worked count for one injection: cancel builds one NotaDeEntradaApi, while finalize and
      // update build two each (direct and inside processing), giving five NotaDeEntradaApi
      // objects. ObterUsuarioLogadoUseCase appears six times: once directly, once in cancel and
      // twice each in finalize and update.
      ConferenciaDeNotaActivity_MembersInjector.injectObterUsuarioLogadoUseCase(instance, obterUsuarioLogadoUseCase());
      ConferenciaDeNotaActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ConferenciaDeNotaActivity_MembersInjector.injectCancelarConferenciaNotaDeEntradaUseCase(instance, cancelarConferenciaNotaDeEntradaUseCase());
      ConferenciaDeNotaActivity_MembersInjector.injectFinalizarConferenciaNotaDeEntradaUseCase(instance, finalizarConferenciaNotaDeEntradaUseCase());
      ConferenciaDeNotaActivity_MembersInjector.injectAtualizarConferenciaNotaDeEntradaUseCase(instance, atualizarConferenciaNotaDeEntradaUseCase());
      return instance;
    }

    private ConferenciaDePedidoActivity injectConferenciaDePedidoActivity(
        ConferenciaDePedidoActivity instance) {
      // Same counts as the note conference: five CargaApi and six ObterUsuarioLogadoUseCase
      // objects per injection, all over the shared CargaPedidoDao, LotePedidoDao, UsuarioDao and
      // RetrofitFactory.
      ConferenciaDePedidoActivity_MembersInjector.injectObterUsuarioLogadoUseCase(instance, obterUsuarioLogadoUseCase());
      ConferenciaDePedidoActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ConferenciaDePedidoActivity_MembersInjector.injectCancelarConferenciaPedidoUseCase(instance, cancelarConferenciaPedidoUseCase());
      ConferenciaDePedidoActivity_MembersInjector.injectFinalizarConferenciaPedidoUseCase(instance, finalizarConferenciaPedidoUseCase());
      ConferenciaDePedidoActivity_MembersInjector.injectAtualizarConferenciaPedidoUseCase(instance, atualizarConferenciaPedidoUseCase());
      return instance;
    }

    private ConfiguracoesColetorActivity injectConfiguracoesColetorActivity(
        ConfiguracoesColetorActivity instance) {
      // The settings screen only receives the ViewModelFactory. Its ViewModel gets the
      // server-data, admin-password and ExcluirDadosUseCase dependencies from the providers set up
      // in initialize(...).
      ConfiguracoesColetorActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }
}
