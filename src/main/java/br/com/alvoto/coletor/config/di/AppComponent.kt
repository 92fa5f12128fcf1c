/*
 * Declares the singleton Dagger component that combines the API, database, ViewModel and Retrofit
 * modules and injects members into the application, one dialog and nine activities. The
 * application instance enters through the builder, so modules can depend on ColetorApp without
 * providing it. The component also hands out the log DAO directly to code that holds it.
 */
package br.com.alvoto.coletor.config.di

import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.config.di.modules.ApiModule
import br.com.alvoto.coletor.config.di.modules.DbModule
import br.com.alvoto.coletor.config.di.modules.RetrofitModule
import br.com.alvoto.coletor.config.di.modules.ViewModelModule
import br.com.alvoto.coletor.db.dao.LogDao
import br.com.alvoto.coletor.helpers.DialogConfirmacaoSenhaAdministrador
import br.com.alvoto.coletor.view.ConferenciaDeNotaActivity
import br.com.alvoto.coletor.view.ConferenciaDePedidoActivity
import br.com.alvoto.coletor.view.ConfiguracoesColetorActivity
import br.com.alvoto.coletor.view.InventarioActivity
import br.com.alvoto.coletor.view.ListaCargasActivity
import br.com.alvoto.coletor.view.ListaNotasDeEntradaActivity
import br.com.alvoto.coletor.view.LoginActivity
import br.com.alvoto.coletor.view.MenuActivity
import br.com.alvoto.coletor.view.PrimeiroUsoActivity

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [ApiModule::class, DbModule::class, ViewModelModule::class, RetrofitModule::class]
)
interface AppComponent {

    /**
     * Returns the same singleton LogDao that DbModule provides, for callers that use the component
     * instead of field injection.
     */
    fun getLogDao(): LogDao

    // Applications
    fun inject(app: ColetorApp)

    // Dialogs
    fun inject(dialog: DialogConfirmacaoSenhaAdministrador)

    // Activities
    fun inject(activity: ConferenciaDeNotaActivity)
    fun inject(activity: ConferenciaDePedidoActivity)
    fun inject(activity: ConfiguracoesColetorActivity)
    fun inject(activity: InventarioActivity)
    fun inject(activity: ListaCargasActivity)
    fun inject(activity: ListaNotasDeEntradaActivity)
    fun inject(activity: LoginActivity)
    fun inject(activity: MenuActivity)
    fun inject(activity: PrimeiroUsoActivity)


    // Builder
    @Component.Builder
    interface Builder {
        // Binding ColetorApp here is what lets DbModule pass it as the context to
        // Room.databaseBuilder.
        @BindsInstance
        fun application(app: ColetorApp): Builder
        fun build(): AppComponent
    }
}
