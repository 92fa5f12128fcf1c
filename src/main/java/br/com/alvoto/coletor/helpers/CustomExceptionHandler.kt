package br.com.alvoto.coletor.helpers

import android.content.Intent
import android.os.Looper
import android.os.Process

import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.api.excecoes.Erro5xxServidorRestMUException
import br.com.alvoto.coletor.api.excecoes.FalhaDeConexaoComServidorRestMUException
import br.com.alvoto.coletor.casos_uso.log.logError
import br.com.alvoto.coletor.view.ErroConexaoServidorActivity
import br.com.alvoto.coletor.view.ErroDesconhecidoActivity

import io.sentry.Sentry
import io.sentry.android.core.SentryLogcatAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CustomExceptionHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {

        SentryLogcatAdapter.e("CustomExceptionHandler", "Erro", e)

        // Não redireciona se alguma dessas telas já estiver ativa
        if (ColetorApp.app.activityConfiguracoesAtiva ||
            ColetorApp.app.activityErroDeConexaoAtiva ||
            ColetorApp.app.activityErroDesconhecidoAtiva
        )
            return

        // Server 5xx errors and a failure to reach the server open the connection-error screen; any
        // other error opens the generic one.
        val activityParaRedirecionar = when (e) {
            is Erro5xxServidorRestMUException,
            is FalhaDeConexaoComServidorRestMUException -> ErroConexaoServidorActivity::class.java
            else -> ErroDesconhecidoActivity::class.java
        }

        Sentry.captureException(e)
        // The log write runs in a coroutine, off the crashing thread.
        GlobalScope.launch(Dispatchers.Default) {
            logError(e.message)
        }

        val intent = Intent(ColetorApp.app, activityParaRedirecionar).apply {
            // CLEAR_TOP removes activities above an existing instance of the error screen.
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // NEW_TASK is required because the Application context, not an Activity, starts
            // it.
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // On the main thread the screen is started at once and the process is ended, so that
        // Android opens the screen in a new one. The handler ends there: the screen starts once.
        if (t === Looper.getMainLooper().thread) {
            ColetorApp.app.startActivity(intent)
            Process.killProcess(Process.myPid())
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            ColetorApp.app.startActivity(intent)
        }
    }
}
