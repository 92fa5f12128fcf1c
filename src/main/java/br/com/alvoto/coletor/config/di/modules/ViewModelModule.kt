/*
 * Registers each screen ViewModel in a Dagger multibound map keyed by its class through
 * ViewModelKey, and binds ViewModelFactory as the ViewModelProvider.Factory that injected code
 * receives. Seven ViewModels are registered; a new screen's ViewModel needs its own @Binds
 * @IntoMap entry here, or the map holds nothing under its class.
 */
package br.com.alvoto.coletor.config.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import br.com.alvoto.coletor.config.ViewModelFactory
import br.com.alvoto.coletor.config.ViewModelKey
import br.com.alvoto.coletor.view.ConferenciaDeNotaAcitvityViewModel
import br.com.alvoto.coletor.view.ConferenciaDePedidoAcitvityViewModel
import br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel
import br.com.alvoto.coletor.view.InventarioActivityViewModel
import br.com.alvoto.coletor.view.ListaCargasActivityViewModel
import br.com.alvoto.coletor.view.ListaNotasDeEntradaActivityViewModel
import br.com.alvoto.coletor.view.LoginActivityViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
    /**
     * Adds LoginActivityViewModel to the map under its class key; Dagger rejects two entries with
     * the same key when it compiles the graph.
     */
    @Binds @IntoMap @ViewModelKey(LoginActivityViewModel::class)
    internal abstract fun loginActivityViewModel(viewModel: LoginActivityViewModel): ViewModel

    /**
     * The key class and parameter type match, so looking up this class returns an instance of that
     * same class.
     */
    @Binds @IntoMap @ViewModelKey(ConferenciaDeNotaAcitvityViewModel::class)
    internal abstract fun conferenciaDeNotaAcitvityViewModel(viewModel: ConferenciaDeNotaAcitvityViewModel): ViewModel

    /**
     * Dagger ignores the method name; only the key annotation and the parameter type decide what
     * enters the map.
     */
    @Binds @IntoMap @ViewModelKey(ConferenciaDePedidoAcitvityViewModel::class)
    internal abstract fun conferenciaDePedidoActivityViewModel(viewModel: ConferenciaDePedidoAcitvityViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ConfiguracoesColetorActivityViewModel::class)
    internal abstract fun configuracoesColetorActivityViewModel(viewModel: ConfiguracoesColetorActivityViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(InventarioActivityViewModel::class)
    internal abstract fun inventarioActivityViewModel(viewModel: InventarioActivityViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ListaCargasActivityViewModel::class)
    internal abstract fun listaCargasActivityViewModel(viewModel: ListaCargasActivityViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ListaNotasDeEntradaActivityViewModel::class)
    internal abstract fun listaNotasDeEntradaActivityViewModel(viewModel: ListaNotasDeEntradaActivityViewModel): ViewModel
}
