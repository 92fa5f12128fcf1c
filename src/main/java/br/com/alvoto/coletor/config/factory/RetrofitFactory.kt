/*
 * Builds a Retrofit client for one of two REST servers whose address and port come from the stored
 * ServidorRestMU configuration. invoke reads that configuration, picks the host and port for the
 * requested Destino, and joins them into the base URL. The HTTP client uses one timeout for
 * connect, read and write, a logging interceptor, and an SSL socket factory from sslContext, which
 * trusts eight certificates bundled as raw resources. Gson gets a fixed date pattern and custom
 * deserializers for the two response wrapper types. sslContext and systemDefaultTrustManager have
 * custom getters with no backing field, so each invoke call rebuilds them and reloads the
 * certificates.
 */
package br.com.alvoto.coletor.config.factory

import android.util.Log

import br.com.alvoto.coletor.BuildConfig
import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.R
import br.com.alvoto.coletor.api.respostas.RCODeserializer
import br.com.alvoto.coletor.api.respostas.RSEDeserializer
import br.com.alvoto.coletor.api.respostas.RespostaControleOrcamento
import br.com.alvoto.coletor.api.respostas.RespostaEnterprise
import br.com.alvoto.coletor.casos_uso.configuracoes.ObterDadosServidorRestMUUseCase
import br.com.alvoto.coletor.modelo.ServidorRestMU

import com.google.gson.GsonBuilder

import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Injected; it holds no state besides the use case, so every Retrofit it returns reflects the
 * configuration stored at the moment of the call.
 */
class RetrofitFactory @Inject constructor(
    val obterDadosServidorRestMUUseCase: ObterDadosServidorRestMUUseCase
) {
    /**
     * Suspends while the stored configuration is read, then builds a fresh client each time;
     * callers pick the server with destino, and the one timeout value in seconds is applied to
     * connect, read and write alike.
     */
    suspend operator fun invoke(
        destino: Destino = Destino.LEGADO,
        connectTimeoutInSeconds: Long = 3600,
    ): Retrofit {
        // Nullable: when no configuration is stored, every safe call below yields null for both
        // host and port.
        val servidorRestMU: ServidorRestMU? =
            obterDadosServidorRestMUUseCase()

        // The two when blocks must stay in step: each Destino takes its host and its port from the
        // same server, so ENTERPRISE reads enderecoServidorEnterprise and portaServidorEnterprise.
        val servidor: String? = when (destino) {
            Destino.LEGADO -> {
                // Null when servidorRestMU is null, and a string template renders that as the text
                // null.
                servidorRestMU?.enderecoServidorLegado
            }
            Destino.ENTERPRISE -> {
                servidorRestMU?.enderecoServidorEnterprise
            }
        }
        // With the default timeout of 3600 seconds, each phase may wait up to one hour before the
        // call fails.
        val porta: Int? = when (destino) {
            Destino.LEGADO -> {
                servidorRestMU?.portaServidorLegado
            }
            Destino.ENTERPRISE -> {
                servidorRestMU?.portaServidorEnterprise
            }
        }

        //--------------------------------------------------------------------------

        val BASE_URL =
            "${servidor}:${porta}"

        //--------------------------------------------------------------------------

        // HttpLoggingInterceptor para logagem
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY logs headers and full request and response bodies, in debug builds only.
        httpLoggingInterceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        // Construtor
        val httpClient = OkHttpClient.Builder()
        httpClient.addInterceptor(httpLoggingInterceptor)
        val okHttpClient = httpClient.build()

        // CLASSE GSON BUILDER
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .registerTypeAdapter(RespostaEnterprise::class.java, RSEDeserializer())
            .registerTypeAdapter(RespostaControleOrcamento::class.java, RCODeserializer())
            .create()

        //--------------------------------------------------------------------------

        Log.d("TimeoutDebug", "Connect Timeout in Seconds: $connectTimeoutInSeconds")

        // CLASSE RETROFIT BUILDER
        // The socket factory trusts only the certificates loaded into sslContext, while OkHttp
        // separately receives the platform's default trust manager.
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(connectTimeoutInSeconds, TimeUnit.SECONDS)  // Timeout de conexão
                    .readTimeout(connectTimeoutInSeconds, TimeUnit.SECONDS)  // Timeout de leitura
                    .writeTimeout(connectTimeoutInSeconds, TimeUnit.SECONDS) // Timeout de escrita
                    .sslSocketFactory(sslContext.socketFactory, systemDefaultTrustManager)
                    .addInterceptor(httpLoggingInterceptor)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Runs on every read: each of the eight CA certificates is parsed from its raw resource, put
     * into an in-memory KeyStore, and that store alone feeds the trust managers of a new TLS
     * context.
     */
    val sslContext: SSLContext
        // FUNÇÃO PARA CRIAR SSLContext DE ACORDO COM OS NOSSOS CERTIFICADOS
        get() {

            // CERTIFICADO CA DA ALVOTO
            val certificateFactoryAlvotoCa: CertificateFactory? =
                CertificateFactory.getInstance("X.509")
            // Reads through the application-wide ColetorApp.app, so the application object must
            // already be set before this getter runs.
            val inputStreamAlvotoCa: InputStream? =
                ColetorApp.app.resources.openRawResource(R.raw.mu_checkout_movel_ca)
            // Parses one X.509 certificate from the stream; a resource that is not a valid
            // certificate makes generateCertificate throw CertificateException and the whole
            // getter fails.
            val caAlvotoCa: Certificate? =
                certificateFactoryAlvotoCa?.generateCertificate(inputStreamAlvotoCa)

            // CERTIFICADO CA1 DA AMAZON
            val certificateFactoryAmazonCa1: CertificateFactory? =
                CertificateFactory.getInstance("X.509")
            val inputStreamAmazonCa1: InputStream? =
                ColetorApp.app.resources.openRawResource(R.raw.amazon_ca_1)
            val caAmazonCa1: Certificate? =
                certificateFactoryAmazonCa1?.generateCertificate(inputStreamAmazonCa1)

            // CERTIFICADO CA2 DA AMAZON
            val certificateFactoryAmazonCa2: CertificateFactory? =
                CertificateFactory.getInstance("X.509")
            val inputStreamAmazonCa2: InputStream? =
                ColetorApp.app.resources.openRawResource(R.raw.amazon_ca_2)
            val caAmazonCa2: Certificate? =
                certificateFactoryAmazonCa2?.generateCertificate(inputStreamAmazonCa2)

            // CERTIFICADO CA3 DA AMAZON
            val certificateFactoryAmazonCa3: CertificateFactory? =
                CertificateFactory.getInstance("X.509")
            val inputStreamAmazonCa3: InputStream? =
                ColetorApp.app.resources.openRawResource(R.raw.amazon_ca_3)
            val caAmazonCa3: Certificate? =
                certificateFactoryAmazonCa3?.generateCertificate(inputStreamAmazonCa3)

            // CERTIFICADO CA4 DA AMAZON
            val certificateFactoryAmazonCa4: CertificateFactory? =
                CertificateFactory.getInstance("X.509")
            val inputStreamAmazonCa4: InputStream? =
                ColetorApp.app.resources.openRawResource(R.raw.amazon_ca_4)
            val caAmazonCa4: Certificate? =
                certificateFactoryAmazonCa4?.generateCertificate(inputStreamAmazonCa4)

            // CERTIFICADO CA DA AMAZON STARFIELD
            val certificateFactoryAmazonStarfieldCa: CertificateFactory? =
                CertificateFactory.getInstance("X.509")
            val inputStreamAmazonStarfieldCa: InputStream? =
                ColetorApp.app.resources.openRawResource(R.raw.amazon_startfield_ca)
            val caAmazonStarfieldCa: Certificate? =
                certificateFactoryAmazonStarfieldCa?.generateCertificate(inputStreamAmazonStarfieldCa)

            // Same three steps as the blocks above, for the cross-signed ISRG root resource.
            val certificateFactoryIsrgRootX1CrossSignedCa: CertificateFactory? =
                CertificateFactory.getInstance("X.509")
            val inputStreamIsrgRootX1CrossSignedCa: InputStream? =
                ColetorApp.app.resources.openRawResource(R.raw.isrg_root_x1_cross_signed)
            val caIsrgRootX1CrossSignedCa: Certificate? =
                certificateFactoryIsrgRootX1CrossSignedCa?.generateCertificate(inputStreamIsrgRootX1CrossSignedCa)

            // Same three steps, for the isrgrootx1 resource.
            val certificateFactoryIsrgRootX1: CertificateFactory? =
                CertificateFactory.getInstance("X.509")
            val inputStreamIsrgRootX1: InputStream? =
                ColetorApp.app.resources.openRawResource(R.raw.isrgrootx1)
            val caIsrgRootX1: Certificate? =
                certificateFactoryIsrgRootX1?.generateCertificate(inputStreamIsrgRootX1)


            // CRIANDO UM KeyStore COM OS CERTIFICADOS
            val keyStoreType: String? = KeyStore.getDefaultType()
            val keyStore: KeyStore? = KeyStore.getInstance(keyStoreType)
            // Loading with a null stream creates an empty store; setCertificateEntry on a KeyStore
            // that was never loaded throws KeyStoreException.
            keyStore?.load(null, null)
            // Each alias must be distinct, because a second entry under the same alias replaces
            // the first and that certificate would stop being trusted.
            keyStore?.setCertificateEntry("alvotoCa", caAlvotoCa)
            keyStore?.setCertificateEntry("amazonCa1", caAmazonCa1)
            keyStore?.setCertificateEntry("amazonCa2", caAmazonCa2)
            keyStore?.setCertificateEntry("amazonCa3", caAmazonCa3)
            keyStore?.setCertificateEntry("amazonCa4", caAmazonCa4)
            keyStore?.setCertificateEntry("amazonStarfieldCa", caAmazonStarfieldCa)
            keyStore?.setCertificateEntry(
                "isrg_root_x1_cross_signedCa",
                caIsrgRootX1CrossSignedCa
            )
            keyStore?.setCertificateEntry("isrgrootx1", caIsrgRootX1)

            // CRIANDO UM tmf PARA KeyStore (SOCKET)
            val tmf: TrustManagerFactory? =
                TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Initialising with this store makes the resulting trust managers accept only chains
            // that lead to one of the eight entries above.
            tmf?.init(keyStore)

            // CRIANDO UM SSLContext PARA O ACESSO HTTPS
            val sslContext: SSLContext? = SSLContext.getInstance("TLS")
            // Null key managers mean no client certificate is offered, and null SecureRandom lets
            // the provider use its default source.
            sslContext?.init(null, tmf?.trustManagers, null)

            // Throws NullPointerException if the context was not created, rather than returning a
            // nullable value to OkHttp.
            return sslContext!!
        }

    /**
     * Also recomputed on every read, from the platform trust store rather than the bundled
     * certificates.
     */
    val systemDefaultTrustManager: X509TrustManager
        // FUNÇÃO PARA OBTER O TRUST MANAGER PADRÃO DO ANDROID
        get() {
            try {
                val factory: TrustManagerFactory? = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm()
                )
                // A null KeyStore tells the factory to use the system default trust store.
                factory?.init(null as KeyStore?)
                val trustManagers: Array<out TrustManager> = factory!!.trustManagers!!
                // Requires exactly one trust manager, and it must be X509; any other result throws
                // IllegalStateException with the given message, which the catch below does not
                // intercept.
                check(
                    !(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)
                ) { "Trust managers desconhecidos" }
                return trustManagers[0] as X509TrustManager
            } catch (e: GeneralSecurityException) {
                // Any GeneralSecurityException from getInstance or init is turned into an
                // AssertionError, which is an Error and passes through catch blocks written for
                // Exception.
                throw AssertionError("NO TLS")
            }
        }
}
