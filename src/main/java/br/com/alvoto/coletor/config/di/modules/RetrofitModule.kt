/*
 * Provides the single RetrofitFactory, built from ObterDadosServidorRestMUUseCase, that ApiModule
 * uses to build SegurancaApi.
 */
package br.com.alvoto.coletor.config.di.modules

import br.com.alvoto.coletor.casos_uso.configuracoes.ObterDadosServidorRestMUUseCase
import br.com.alvoto.coletor.config.factory.RetrofitFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RetrofitModule {
    /**
     * Singleton scope means every API built from it shares this one factory.
     */
    @Singleton
    @Provides
    fun providesRetrofitFactory(
        obterDadosServidorRestMUUseCase: ObterDadosServidorRestMUUseCase
    ): RetrofitFactory {
        return RetrofitFactory(obterDadosServidorRestMUUseCase)
    }
}
