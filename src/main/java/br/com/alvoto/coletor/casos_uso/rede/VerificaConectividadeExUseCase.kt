/*
 * Reports whether the device can reach both REST servers described by ServidorRestMU. It first
 * returns false when there is no active network or, by default, when that network is not Wi-Fi,
 * and only then opens TCP sockets to each host and port. The suspend invoke runs on
 * Dispatchers.Default, strips the http/https scheme so only the host reaches the socket, and
 * retries the server pair. servicoOnline does the actual connect and sends every failure to Sentry
 * before returning false.
 */
package br.com.alvoto.coletor.casos_uso.rede

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.modelo.ServidorRestMU
import io.sentry.Sentry
import java.net.ConnectException
import java.net.InetSocketAddress
import java.net.Socket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerificaConectividadeExUseCase @Inject constructor() {

    suspend operator fun invoke(
        servidores: ServidorRestMU,
        wifiOnly: Boolean = true
    ) = withContext(Dispatchers.Default) {
        // The context is read from ColetorApp.app rather than injected, so that object must
        // already be set when this runs.
        val cm = ColetorApp.app.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or no capabilities reported for it, the check ends with false
        // before any socket is opened.
        val nw = cm.activeNetwork ?: return@withContext false
        val caps = cm.getNetworkCapabilities(nw)
            ?: return@withContext false

        if (wifiOnly) {
            // When ColetorUtils.rodandoNoEmulador is true, a non-Wi-Fi transport is accepted even
            // with wifiOnly set.
            if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && !ColetorUtils.rodandoNoEmulador) {
                return@withContext false
            }
        } else {
            // With wifiOnly false, any of Wi-Fi, cellular, ethernet or bluetooth qualifies.
            if (!(
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            || caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    )
            ) {
                return@withContext false
            }
        }

        var conectado = false
        var tentativas = 0

        // Até três tentativas, parando na primeira em que ambos os servidores respondem
        do {
            conectado =
                servicoOnline(
                    servidores.enderecoServidorEnterprise
                        .replace("https://", "")
                        .replace("http://", ""),
                    servidores.portaServidorEnterprise
                )
                        &&
                        servicoOnline(
                            servidores.enderecoServidorLegado
                                .replace("https://", "")
                                .replace("http://", ""),
                            servidores.portaServidorLegado
                        )

            // tentativas becomes 1, 2 and then 3, and the loop continues only while it is at most
            // 2, so a third failed round ends it.
            tentativas++
        } while (!conectado && tentativas <= 2)

        return@withContext conectado
    }

    /*
        Verifica se um serviço está online
     */
    private fun servicoOnline(endereco: String, porta: Int): Boolean {
        try {
            Socket().use {
                // The connect waits at most 10000 ms, and use closes the socket whether it
                // connects or throws, so success only means the port accepted a connection.
                it.connect(InetSocketAddress(endereco, porta), 10000)
            }
            return true
        } catch (ce: ConnectException) {
            Sentry.captureException(ce)
        } catch (ex: Exception) {
            Sentry.captureException(ex)
        }
        // Reached only after one of the catch blocks has sent the exception to Sentry.
        return false
    }

}
