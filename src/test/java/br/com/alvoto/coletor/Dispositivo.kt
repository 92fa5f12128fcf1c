package br.com.alvoto.coletor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import br.com.alvoto.coletor.casos_uso.administracao.CadastrarSenhaAdministradorUseCase
import br.com.alvoto.coletor.casos_uso.configuracoes.SalvarDadosServidorRestMUUseCase
import br.com.alvoto.coletor.config.di.modules.DbModule
import br.com.alvoto.coletor.helpers.ColetorUtils
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/**
 * The host side of the tests and of the start: what a device and Android do around the app (a Wi-Fi network,
 * starting the activities that the app asks for, letting the main thread run, taking a screenshot).
 */
object Dispositivo {
    val app: ColetorApp get() = RuntimeEnvironment.getApplication() as ColetorApp

    /** A Wi-Fi network, as VerificaConectividadeExUseCase expects on a hand-held. */
    fun wifi() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * A device already set up on the settings screen: the admin password and both servers (the stand-in on
     * 127.0.0.1 at [porta]), saved by the app's own use cases as that screen saves them.
     */
    fun configurar(porta: Int, senhaAdministrador: String = "admin") = runBlocking {
        val db = DbModule().providesColetorDatabase(app)
        CadastrarSenhaAdministradorUseCase(db.administradorDao())(ColetorUtils.md5(senhaAdministrador))
        SalvarDadosServidorRestMUUseCase(db.servidorRestMUDao())("http://127.0.0.1", porta, "http://127.0.0.1", porta)
        db.close()
    }

    /** Runs the main thread until [condicao] holds (background coroutines run on their own threads meanwhile). */
    fun esperar(ms: Long = 15000, condicao: () -> Boolean) {
        val fim = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condicao()) return
            check(System.currentTimeMillis() < fim) { "tempo esgotado" }
            Thread.sleep(20)
        }
    }

    /** Starts the app as the launcher does: the launch intent of the package. */
    fun iniciar(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return abrir(intent).get()
    }

    /** Creates, starts and resumes the activity named by [intent], as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun abrir(intent: Intent): ActivityController<Activity> {
        val classe = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(classe, intent).setup()
    }

    /** Waits for the next activity that the app starts and opens it. */
    fun seguir(ms: Long = 15000): Activity {
        var intent: Intent? = null
        esperar(ms) { intent = shadowOf(app).nextStartedActivity; intent != null }
        return abrir(intent!!).get()
    }

    /** Draws the window of [activity] into a PNG file. */
    fun capturarTela(activity: Activity, arquivo: File) {
        val raiz = activity.window.decorView
        val bitmap = Bitmap.createBitmap(raiz.width.coerceAtLeast(1), raiz.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        raiz.draw(Canvas(bitmap))
        arquivo.parentFile?.mkdirs()
        arquivo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * From the launcher on a configured device: types [usuario] and [senha] into the login screen, clicks its
     * button and returns the screen that the login opens (MenuActivity).
     */
    fun entrar(usuario: String, senha: String): Activity {
        wifi()
        return entrarPor(iniciar(), usuario, senha)
    }

    /** As [entrar], from the start screen [inicio] that is already open. */
    fun entrarPor(inicio: Activity, usuario: String, senha: String): Activity {
        esperar { inicio.isFinishing }
        val login = seguir()
        esperar { true } // the binding attaches its text watchers on the main thread
        login.findViewById<android.widget.EditText>(R.id.edUsuario).setText(usuario)
        login.findViewById<android.widget.EditText>(R.id.edSenha).setText(senha)
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
        return seguir()
    }

    // Android calls a spinner's onItemSelected from its layout, with the selected row's view; by default
    // Robolectric calls it at once from setSelection with no view. The host takes Android's way.
    init {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }
}
