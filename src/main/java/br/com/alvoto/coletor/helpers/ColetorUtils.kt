/*
 * Collects app-wide helpers in one singleton: configuration key names, two device settings kept in
 * SharedPreferences, environment and branch lookup, and formatting, view, sound and progress
 * utilities. Most helpers reach the foreground activity through ColetorApp.app.currentActitivy, so
 * reading settings, showing toasts and locking orientation depend on an activity being current.
 * The keyboard and camera settings are cached in nullable fields that are loaded on first access
 * and written back on every assignment. exibeMensagem and muProgressTask share emEspera and
 * mensagemPendente, so a message raised while a progress task runs is held and shown once the task
 * ends.
 */
package br.com.alvoto.coletor.helpers

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.R
import br.com.alvoto.coletor.config.Ambiente
import br.com.alvoto.coletor.modelo.Filial
import br.com.alvoto.coletor.modelo.Usuario
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ColetorUtils {

    public const val CONFERENCIA_ENTRADA: String = "CONFERENCIA_ENTRADA"

    public const val INVENTARIO: String = "INVENTARIO"

    public const val CONSULTAR: String = "CONSULTAR"

    public const val CONFERENCIA_SAIDA: String = "CONFERENCIA_SAIDA"

    /**
     * @long Constante que indica que é preciso confirmar a leitura de produtos durante a conferência de entrada
     */
    public const val TRABALHA_CONFIRMACAO_CONFERENCIA_ENTRADA: String = "TRABALHA_CONFIRMACAO_CONFERENCIA_ENTRADA"

    /**
     * @long Constante que indica que devem ser desdobrados os produtos que não foram conferidos
     */
    public const val DESDOBRAR_PRODUTOS_NAO_CONFERIDOS: String = "DESDOBRAR_PRODUTOS_NAO_CONFERIDOS"

    /**
     * @long Constante que indica que devem ser utilizadas as descrições longas dos produtos
     */
    public const val UTILIZAR_DESCRICAO_LONGA_PRODUTOS: String = "UTILIZAR_DESCRICAO_LONGA_PRODUTOS"

    /**
     * @long Constante que indica que devem ser utilizadas as descrições longas dos produtos definidas por filial
     */
    public const val UTILIZAR_DESCRICAO_LONGA_PRODUTOS_POR_FILIAL: String = "UTILIZAR_DESCRICAO_LONGA_PRODUTOS_POR_FILIAL"

    public const val TRATAR_LEITURA_PRODUTO_COM_CONTROLE_LOTE_PELO_CODIGO_REFERENCIA_NA_SAIDA: String = "TRATAR_LEITURA_PRODUTO_COM_CONTROLE_LOTE_PELO_CODIGO_REFERENCIA_NA_SAIDA"

    /**
     * @long Constante que indica que, ao bipar um produto na leitura do inventário, deve ser exibida uma janela para
     * edição da quantidade associada a esse produto
     */
    public const val APPCOLETOR_INVENTARIO_BIPAR_PRODUTO_EXIBIR_JANELA_EDICAO_QUANTIDADE:String = "APPCOLETOR_INVENTARIO_BIPAR_PRODUTO_EXIBIR_JANELA_EDICAO_QUANTIDADE"

    const val MODULO_APPCOLETOR = 4

    /**
     * Todas as filiais
     */
    const val TODAS_AS_FILIAIS = -1

    const val TIPO_DE_INTEGRACAO_APP_CONFERENCIA_ALVOTO = 40600

    /**
     * Cached settings, where null means not yet read. They stay null when no activity was current
     * at load time.
     */
    private var bloquearTecladoVirtual_:Boolean? = null
    private var capturarCodigoPelaCamera_:Boolean? = null

    /**
     * Both keys default to false. With no current activity it returns early and leaves the fields
     * null, which sends the getters to their keyboard-based fallback.
     */
    private fun carregaConfiguracoes() {
        val activity = ColetorApp.app.currentActitivy ?: return
        val sharedPref = activity.getSharedPreferences("ColetorApp", Context.MODE_PRIVATE)

        bloquearTecladoVirtual_ = sharedPref.getBoolean(activity.getString(R.string.config_ocultar_teclado_virtual), false)
        capturarCodigoPelaCamera_ = sharedPref.getBoolean(activity.getString(R.string.config_captura_codigos_pela_camera), false)
    }

    /**
     * Uses commit(), so the write is synchronous. The !! needs both fields set, which is why each
     * setter loads the stored values first when its sibling field is still null.
     */
    private fun salvaConfiguracoes() {
        val activity = ColetorApp.app.currentActitivy ?: return

        val sharedPref = activity.getSharedPreferences("ColetorApp", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putBoolean(activity.getString(R.string.config_captura_codigos_pela_camera), capturarCodigoPelaCamera_!!)
            putBoolean(activity.getString(R.string.config_ocultar_teclado_virtual), bloquearTecladoVirtual_!!)
            commit()
        }
    }

    /**
     * Lookup order is cached value, then stored value, then the fallback. The fallback only runs
     * when no activity is current, and then tecladoFisicoDetectado is false, so this yields false.
     */
    var ocultarTecladoVirtual:Boolean
        get() { return if (bloquearTecladoVirtual_ != null) bloquearTecladoVirtual_!! else { carregaConfiguracoes(); if (bloquearTecladoVirtual_ != null) bloquearTecladoVirtual_!! else tecladoFisicoDetectado } }
        set(valor:Boolean) { if (capturarCodigoPelaCamera_ == null) carregaConfiguracoes(); bloquearTecladoVirtual_ = valor; salvaConfiguracoes() }

    /**
     * Same lookup as ocultarTecladoVirtual but with the keyboard test negated. With no current
     * activity, tecladoFisicoDetectado is false, so this yields true.
     */
    var capturarPelaCamera:Boolean
        get() { return if (capturarCodigoPelaCamera_ != null) capturarCodigoPelaCamera_!! else { carregaConfiguracoes(); if (capturarCodigoPelaCamera_ != null) capturarCodigoPelaCamera_!! else !tecladoFisicoDetectado } }
        set(valor:Boolean) { if (bloquearTecladoVirtual_ == null) carregaConfiguracoes(); capturarCodigoPelaCamera_ = valor; salvaConfiguracoes() }

    fun md5(s: String): String {
        val MD5 = "MD5"
        try {
            // Create MD5 Hash
            val digest = java.security.MessageDigest
                    .getInstance(MD5)
            digest.update(s.toByteArray())
            val messageDigest = digest.digest()

            // Create Hex String
            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF turns the signed byte into 0..255, for example byte -1 becomes
                // 255 and then "ff". The loop below left-pads single digits, so byte 10 gives "0a"
                // and every byte contributes exactly two lowercase hex characters.
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                while (h.length < 2)
                    h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // Only reached when the MD5 algorithm is unavailable.
        return ""
    }

    /**
     * The file name comes from the config_dispositivo_sp string and the key from the resource id
     * campo. apply() writes asynchronously, and a missing current activity makes the !! throw.
     */
    private fun salvaValor(campo:Int, valor:Boolean) {
        val activity = ColetorApp.app.currentActitivy!!
        val configuracoes = activity.getString(R.string.config_dispositivo_sp)
        val campoValor = activity.getString(campo)

        val sharedPref = activity.getSharedPreferences( configuracoes, Context.MODE_PRIVATE )
        with (sharedPref.edit()) {
            putBoolean(campoValor, valor)
            apply()
        }
    }

    /**
     * Returns false when the key was never stored.
     */
    private fun leValor(campo:Int):Boolean {
        val activity = ColetorApp.app.currentActitivy!!
        val configuracoes = activity.getString(R.string.config_dispositivo_sp)
        val campoValor = activity.getString(campo)

        val sharedPref = activity.getSharedPreferences( configuracoes, Context.MODE_PRIVATE )

        return sharedPref.getBoolean(campoValor, false)
    }

    /**
     * True only when a current activity exists and its configuration reports a keyboard type other
     * than KEYBOARD_NOKEYS.
     */
    val tecladoFisicoDetectado:Boolean get() {
        val context = ColetorApp.app.currentActitivy
        return context != null && context.resources.configuration.keyboard != Configuration.KEYBOARD_NOKEYS
    }

    /**
     * Evaluated once because of lazy. Any single match counts as an emulator: for example, a
     * fingerprint starting with "generic" is enough on its own, and a QC_Reference_Phone board
     * counts unless the manufacturer is Xiaomi in any letter case.
     */
    val rodandoNoEmulador: Boolean by lazy {
        // Android SDK emulator
        ((Build.MANUFACTURER == "Google" && Build.BRAND == "google" && ((Build.FINGERPRINT.startsWith("google/sdk_gphone_") && Build.FINGERPRINT.endsWith(":user/release-keys")
                && Build.PRODUCT.startsWith("sdk_gphone_") && Build.MODEL.startsWith("sdk_gphone_"))
                || Build.FINGERPRINT.startsWith("google/sdk_gphone64_")
                && (Build.FINGERPRINT.endsWith(":userdebug/dev-keys") || Build.FINGERPRINT.endsWith(":user/release-keys")) && Build.PRODUCT.startsWith("sdk_gphone64_") && Build.MODEL.startsWith("sdk_gphone64_"))
                || Build.FINGERPRINT.startsWith("generic")) || Build.FINGERPRINT.startsWith("unknown") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains(
                "Android SDK built for x86") ||  (Build.BOARD == "QC_Reference_Phone" && !Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true))
                || Build.MANUFACTURER.contains("Genymotion") || Build.HOST.startsWith("Build") || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||  "google_sdk" == Build.PRODUCT)
    }

    /**
     * A negative value makes defaultCardBg read the color again from the application's base
     * context.
     */
    private var cardBg_ = -1
    val defaultCardBg: Int get() {
        if (cardBg_ < 0) {
            cardBg_ = ContextCompat.getColor(ColetorApp.app.baseContext, android.R.color.background_light)
        }
        return cardBg_
    }

    /**
     * Outside PRODUCAO every branch is allowed. dadosFilial's getter never yields null, so in
     * production this is that Filial's codigo.
     */
    val filialUsuario:Int get() {
        if( ambiente != Ambiente.PRODUCAO ) { return TODAS_AS_FILIAIS }

        return dadosFilial?.codigo ?: TODAS_AS_FILIAIS
    }

    private var dadosFilial_:Filial? = null
    /**
     * The getter replaces a null with a placeholder Filial for all branches with two empty
     * strings. Assigning null therefore resets it to that placeholder on the next read.
     */
    var dadosFilial:Filial?
        get() {
            if( dadosFilial_ == null ) {
                dadosFilial_ = Filial( TODAS_AS_FILIAIS, "", "" )
            }
            return dadosFilial_!!
        }
        set(dados) { dadosFilial_ = dados }

    private var ambiente_: Ambiente? = null
    /**
     * Parses the manifest meta-data "alvoto.ambiente" with valueOf, which throws
     * IllegalArgumentException for an unknown name. Only a parsed value is cached. When the key is
     * absent, PRODUCAO is returned without caching, so the package manager is queried again on the
     * next read.
     */
    val ambiente:Ambiente get() {
        ambiente_?.let { return it }

        val ambienteCfg:String? = appInfo.metaData.getString("alvoto.ambiente")
        if( ambienteCfg != null ) {
            ambiente_ = Ambiente.valueOf(ambienteCfg)

            return ambiente_!!
        }

        return Ambiente.PRODUCAO
    }

    // Mensagem guardada enquanto uma tarefa com progresso estiver em execução
    private var mensagemPendente:String = ""
    /**
     * Set by muProgressTask for the whole run of its task.
     */
    private var emEspera:Boolean = false

    /**
     * While emEspera is true, only the latest message is kept and earlier ones are overwritten.
     * The requested duration is also dropped, because the held message is later shown with the
     * default Toast.LENGTH_LONG.
     */
    fun exibeMensagem(mensagem: String, duracao:Int = Toast.LENGTH_LONG ) {
        if( emEspera ) {
            mensagemPendente = mensagem
            return
        }
        mensagemPendente = ""

        // Callers may be on background threads; the Toast is shown on the UI thread.
        ColetorApp.app.currentActitivy!!.runOnUiThread {
            Toast.makeText( ColetorApp.app.currentActitivy, mensagem, duracao ).show()
        }
    }

    val appInfo:ApplicationInfo get() {
        // Android 13 (TIRAMISU) and later use the PackageInfoFlags overload; older versions use
        // the int-flag one.
        fun PackageManager.getPackageInfoCompat( packageName: String, flags: Int = 0): PackageInfo {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
            } else {
                getPackageInfo(packageName, flags)
            }
        }

        val app = ColetorApp.app
        val packageManager = app.packageManager
        val packageName = app.packageName
        // GET_META_DATA is what fills applicationInfo.metaData, which ambiente reads.
        val packageInfo = packageManager.getPackageInfoCompat(packageName, PackageManager.GET_META_DATA)

        return packageInfo.applicationInfo
    }

    /**
     * Read fresh on each call from the default locale. It falls back to '.' when the locale's
     * NumberFormat is not a DecimalFormat.
     */
    val separadorDecimal:Char get() {
        val nf = NumberFormat.getInstance()
        return if( nf is DecimalFormat ) { nf.decimalFormatSymbols.decimalSeparator } else { '.' }
    }

    fun travaViewEmPaisagem() { (ColetorApp.app.currentActitivy)?.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ) }
    fun travaViewEmRetrato()  { (ColetorApp.app.currentActitivy)?.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT  ) }

    /**
     * A casasDecimais of zero or less uses plain "%f", which gives six places. With removerZeros,
     * trailing zeros are stripped and a dangling separator is dropped. For example, in a comma
     * locale 2.5f becomes "2,500" and then "2,5", and 2.0f becomes "2,000", then "2," and finally
     * "2".
     */
    fun Float.toStringLocale( casasDecimais: Byte = 3, removerZeros: Boolean = true ):String {
        val str = if( casasDecimais > 0 ) { String.format(Locale.getDefault(), "%.${casasDecimais}f", this) }
                  else                    { String.format(Locale.getDefault(), "%f", this) }

        val separador = separadorDecimal

        return ((if( removerZeros && str.indexOf(separador) >= 0 )
                    str.replace("0*$".toRegex(), "").replace("\\" + separador + "$".toRegex(), "") else str)).run { if( this.last() == separador ) { this.dropLast(1) } else { this } }
    }

    /**
     * Reassigning the current value makes LiveData notify its observers again. setValue must be
     * called on the main thread.
     */
    fun <T> MutableLiveData<T>.forceRefresh() { this.value = this.value}

    /**
     * HALF_UP is applied to the float's double value, so 1.2346f with three places becomes 1.235.
     */
    private fun Float.roundTo(place:Int=3): Float {
         return BigDecimal(this.toDouble()).setScale( place, RoundingMode.HALF_UP ).toFloat()
    }

    /**
     * Always rounds to three decimal places.
     */
    fun Float.round() = roundTo( )

    /**
     * Splits on commas and returns the text after the first "=" in the first piece that contains
     * the name anywhere, or "" when no piece does. For example, "a=1,b=2".obterParametro("b")
     * gives "2".
     */
    fun String.obterParametro( parametro:String ):String {
        val parametros = this.split( "," )
        for( param in parametros ) {
            if( param.contains( parametro ) ) {
                return param.split( "=" )[1]
            }
        }
        return ""
    }

    fun beep( error:Boolean = false ) {
        // A new generator is made on every call, at volume 100 on the music stream. Errors play
        // BEEP2 for 100 ms and successes play BEEP for 50 ms. The release posted at 200 ms comes
        // after either tone has finished.
        val toneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
        if( error ) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP2, 100) // Error
        } else {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 50) // Success
        }
        // Released once the tone has played.
        Handler(Looper.getMainLooper()).postDelayed({ toneGenerator.release() }, 200)
    }

    /**
     * Depth-first: a child's descendants are added before the child itself, and every match at
     * every depth is collected.
     */
    private fun <T : View> ViewGroup.getViewsByType(tClass: Class<T>): List<T> {
        val list = ArrayList<T?>()

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // recursive call
            if (child is ViewGroup) {
                list.addAll(child.getViewsByType(tClass))
            }
            // if the tClass is instance of child then cast into <T> and add to the list
            if (tClass.isInstance(child)) {
                list.add(tClass.cast(child))
            }
        }
        return list.filterNotNull()
    }

    fun ocultaTecladoVirtual( activity:Activity ) {
        // Acts only when a physical keyboard is present and the setting asks to hide the on-screen
        // one.
        if( ! tecladoFisicoDetectado || ! ocultarTecladoVirtual ) { return }

        val rootView = activity.window.decorView.rootView as ViewGroup
        val edits = rootView.getViewsByType(EditText::class.java)
        edits.forEach { edit ->
            if( edit.inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD != 0 ) {
                edit.setRawInputType(InputType.TYPE_NULL)
            } else if( edit.inputType != InputType.TYPE_CLASS_NUMBER && edit.inputType != InputType.TYPE_CLASS_PHONE ) {
                edit.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }
            edit.showSoftInputOnFocus = false
        }
    }

    fun slideDown(view: View) {
        view.visibility = View.VISIBLE
        val lp = view.layoutParams
        // The 1 px height keeps the view from appearing at full size before the animation starts.
        lp.height = 1
        view.layoutParams = lp
        // Measured at the full screen width with unbounded height to find the target height.
        view.measure(View.MeasureSpec.makeMeasureSpec(Resources.getSystem().displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val measuredHeight = view.measuredHeight
        ValueAnimator.ofInt(1, measuredHeight)
                .apply { addUpdateListener { animation:ValueAnimator ->
                    val value = animation.animatedValue as Int
                    // On the last frame the value equals measuredHeight, so the height switches to
                    // WRAP_CONTENT and the view can resize with later content changes.
                    if (measuredHeight > value) {
                        lp.height = value
                        view.layoutParams = lp
                    } else {
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        view.layoutParams = lp
                    }
                } }.start()
    }

    fun slideUp(view: View) {
        // Posting waits for layout, so view.height holds the current laid-out height the animation
        // starts from.
        view.post {
            ValueAnimator.ofInt(view.height, 0)
                    .apply { addUpdateListener { animation:ValueAnimator ->
                        val value = animation.animatedValue as Int

                        // The view is hidden with GONE only on the frame whose value reaches 0.
                        if (value > 0) {
                            view.layoutParams.apply { height = value }
                                    .also { view.layoutParams = it }
                        } else {
                            view.visibility = View.GONE
                        }
                    }
            }.start()
        }
    }

    fun toggleVisibility(view: View) {
        // INVISIBLE and GONE both count as collapsed and choose the slide-down animation.
        val slideDown = view.visibility == View.INVISIBLE || view.visibility == View.GONE
        if (slideDown) { // is collapsed
            slideDown(view)
            view.visibility = View.VISIBLE
        } else {
            slideUp(view)
            view.visibility = View.GONE
        }
    }

    fun atualizarDadosUsuarioToolbar( toolbar: Toolbar, usuarioLogado: Usuario?, subtitulo:String ) {
        if( usuarioLogado != null ) {
            var usuario = usuarioLogado.login
            // Only the first character is upper-cased, so the login "admin" gives the title
            // "Coletor - [Admin]". An empty login gives "Coletor - []".
            if( usuario.length > 0 ) { usuario = usuario[0].toString().uppercase() + usuario.substring(1)}

            toolbar.title = "Coletor - [${usuario}]"
        } else {
            toolbar.title = "Coletor"
        }

        toolbar.subtitle = subtitulo
    }

    /**
     * Runs in the receiver scope, which must dispatch to the main thread because the dialog is
     * created and shown there. The translucent full-screen dialog cannot be cancelled by the user.
     * The finally block clears emEspera, dismisses the dialog and shows any held message even when
     * the task throws or is cancelled. emEspera is a single flag, so with overlapping tasks the
     * first one to finish clears it.
     */
    public fun <T> CoroutineScope.muProgressTask( task: suspend () -> T ): Job = launch {
        val activity = ColetorApp.app.currentActitivy!!

        // build the dialog
        val dialog = Dialog( activity, android.R.style.Theme_Translucent_NoTitleBar)
        val dialogView = activity.layoutInflater.inflate( R.layout.mu_fullscreen_progressbar, null)
        dialog.setContentView(dialogView)
        dialog.setCancelable(false)
        dialog.show()

        try {
            emEspera = true
            task()
        } finally {
            emEspera = false
            dialog.dismiss()

            if( mensagemPendente != "" ) {
                exibeMensagem(mensagemPendente)
            }
        }
    }

}
