/*
 * Reads the installed app's package info from the Android package manager and returns the
 * requested version field as text.
 */
package br.com.alvoto.coletor.casos_uso.app

import br.com.alvoto.coletor.ColetorApp
import javax.inject.Inject

class ObterVersaoUseCase @Inject constructor() {
    operator fun invoke(tipoVersaoAplicativo: TipoVersaoAplicativo): String {
        val packageInfo = ColetorApp.app.packageManager
            .getPackageInfo(ColetorApp.app.packageName, 0)
        // Each enum constant selects one field, and the integer version code becomes its decimal
        // string.
        return when (tipoVersaoAplicativo) {
            TipoVersaoAplicativo.VERSION_NAME ->
                packageInfo.versionName!!
            TipoVersaoAplicativo.VERSION_CODE ->
                packageInfo.versionCode.toString()
        }
    }
}
