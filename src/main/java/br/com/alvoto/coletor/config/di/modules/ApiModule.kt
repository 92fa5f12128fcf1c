/*
 * Provides SegurancaApi built on the shared RetrofitFactory; the binding is unscoped, so each
 * injection point receives a new instance.
 */
package br.com.alvoto.coletor.config.di.modules

import br.com.alvoto.coletor.api.seguranca.SegurancaApi
import br.com.alvoto.coletor.config.factory.RetrofitFactory

import dagger.Module
import dagger.Provides

@Module
class ApiModule {

    @Provides
    fun providesSegurancaApi(retrofitFactory: RetrofitFactory): SegurancaApi {
        return SegurancaApi(retrofitFactory)
    }
}
