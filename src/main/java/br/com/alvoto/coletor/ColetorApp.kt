/*
 * Application class that, at startup, tracks the current activity, installs a global
 * uncaught-exception handler and publishes itself and its Dagger component through static fields.
 * It also starts Sentry unless a manifest meta-data flag turns it off.
 */
package br.com.alvoto.coletor

import android.app.Activity
import android.app.Application
import br.com.alvoto.coletor.config.di.AppComponent
import br.com.alvoto.coletor.config.di.DaggerAppComponent
import br.com.alvoto.coletor.helpers.ActivityLyfecycleMonitor
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.helpers.CustomExceptionHandler
import io.sentry.android.core.SentryAndroid

open class ColetorApp:Application(){
    private val activityLifecycleMonitor = ActivityLyfecycleMonitor()
    val currentActitivy: Activity? get() = activityLifecycleMonitor.currentActivity
    var activityErroDesconhecidoAtiva:Boolean=false
    var activityErroDeConexaoAtiva:Boolean=false
    var activityConfiguracoesAtiva:Boolean=false



    companion object{
        /**
         * Both fields are set in onCreate, so reading either before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appComponent: AppComponent
        lateinit var app:ColetorApp
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(activityLifecycleMonitor)
        Thread.setDefaultUncaughtExceptionHandler(CustomExceptionHandler())
        app = this
        appComponent = initializeComponent()
        // A true value for this meta-data flag skips Sentry; otherwise Sentry is initialised with
        // this application.
        val desativarSentry = ColetorUtils.appInfo.metaData.getBoolean("alvoto.desativarSentry")

        if (!desativarSentry)
            SentryAndroid.init(this) { options ->
                options.dsn =
                    "https://SENTRY_PUBLIC_KEY@sentry.example/SENTRY_PROJECT_ID"
            }

    }
    /**
     * Open so a subclass can build a different component; the builder is given this application
     * instance.
     */
    open fun initializeComponent(): AppComponent {
        return DaggerAppComponent.builder()
            .application(this)
            .build()
    }





}
