/*
 * The bindings build on one another. The platform trust managers feed both the SSL socket factory
 * and the X509 trust manager, and those two feed the single OkHttpClient that all three Retrofit
 * instances share. The qualifiers @Auth, @LD01LD02 and @F12F32 keep the three Retrofit singletons
 * apart, since they share one type, and each service interface is created from its qualified
 * instance. The base URLs are read once, when each Retrofit is first built. Assigning a new value
 * to cloudBaseUrl, dvrBaseUrl or f12F32BaseUrl after that leaves the existing instance on the old
 * host.
 */
package com.garletro.cpdashcam.data.di

import android.content.Context
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager
import com.garletro.cpdashcam.data.gps_data.GPSData
import com.garletro.cpdashcam.data.managers.DeviceManager
import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService
import com.garletro.cpdashcam.data.network_services.CPDashCamServices
import com.garletro.cpdashcam.data.network_services.DvrDeviceImpl
import com.garletro.cpdashcam.data.network_services.F12F32DashCamServices
import com.garletro.cpdashcam.data.network_services.UnknownDevice
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.mindpipe.android.logging.log4j.LogConfigurator
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * App-wide singletons: settings stores, logging, the shared HTTP client and the three Retrofit
 * stacks (vendor cloud, DVR camera CGI, F12/F32 camera).
 *
 * The base URLs are settings: each reads the system property named below and falls back to the
 * address the code names for that host, so a run can point them at another machine.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /** Vendor cloud (auth, profile, features, static data). */
    var cloudBaseUrl: String = System.getProperty("cpdashcam.cloud.url") ?: DataStoreConstants.WEB_VIEW_BASE_URl

    /** DVR (LD01/LD02) camera on its own Wi-Fi. */
    var dvrBaseUrl: String = System.getProperty("cpdashcam.dvr.url") ?: "http://${GlobalConstants.APICAL_ROUTER_IP}/"

    /** F12/F32 camera on its own Wi-Fi. */
    var f12F32BaseUrl: String = System.getProperty("cpdashcam.f12f32.url") ?: "http://${GlobalConstants.F12_F32_ROUTER_IP}/"

    @Provides
    fun getApplicationContext(@ApplicationContext appContext: Context): Context = appContext

    @Provides
    @Singleton
    fun provideLogConfigurator(): LogConfigurator = LogConfigurator()

    /**
     * The helper receives the singleton configurator from provideLogConfigurator, so it shares one
     * LogConfigurator instance with any other consumer.
     */
    @Provides
    @Singleton
    fun provideLogHelper(@ApplicationContext appContext: Context, mLogConfigurator: LogConfigurator): LogHelper =
        LogHelper(appContext, mLogConfigurator)

    @Provides
    @Singleton
    fun dataStoreManager(@ApplicationContext appContext: Context): DataStoreManager = DataStoreManager(appContext)

    @Provides
    @Singleton
    fun deviceDetailStoreManager(@ApplicationContext appContext: Context): DeviceDetailStoreManager =
        DeviceDetailStoreManager(appContext)

    @Provides
    @Singleton
    fun deviceManager(dvrDeviceImpl: DvrDeviceImpl, unknownDevice: UnknownDevice): DeviceManager =
        DeviceManager(dvrDeviceImpl, unknownDevice)

    @Provides
    @Singleton
    fun provideGPSData(@ApplicationContext appContext: Context): GPSData = GPSData(appContext)

    @Provides
    @Singleton
    fun getInterceptor(): Interceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

    /** The platform's trust managers: server certificates are checked as the system checks them. */
    @Provides
    @Singleton
    fun provideTrustManagerArray(): Array<TrustManager> {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore is what selects the platform's installed CA certificates. The cast picks
        // the KeyStore overload of init over the ManagerFactoryParameters one.
        factory.init(null as KeyStore?)
        return factory.trustManagers
    }

    @Provides
    @Singleton
    fun provideSSLSocketFactory(trustManagerArray: Array<TrustManager>): SSLSocketFactory {
        // Null key managers mean the client offers no certificate of its own, and a null
        // SecureRandom takes the default source.
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustManagerArray, null)
        return sslContext.socketFactory
    }

    /**
     * OkHttp needs the X509 manager that matches the socket factory. first() throws
     * NoSuchElementException if the default algorithm yields no X509 manager, which fails every
     * binding that depends on the client.
     */
    @Provides
    @Singleton
    fun provideTrustManager(trustManagerArray: Array<TrustManager>): X509TrustManager =
        trustManagerArray.filterIsInstance<X509TrustManager>().first()

    /**
     * This one client serves the cloud and both camera stacks. The body-level logging interceptor
     * and the 30-second connect, read and write timeouts therefore apply to every call, so an
     * unreachable camera takes up to 30 seconds to fail a connect.
     */
    @Provides
    @Singleton
    fun provideHttpClient(
        interceptor: Interceptor,
        sslSocketFactory: SSLSocketFactory,
        trustManager: X509TrustManager
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .sslSocketFactory(sslSocketFactory, trustManager)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    /**
     * Gson turns the cloud's JSON replies into objects.
     */
    @Provides
    @Singleton
    @Auth
    fun provideAuthenticationRetrofit(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory): Retrofit =
        Retrofit.Builder()
            .baseUrl(cloudBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()

    @Provides
    @Singleton
    fun provideAuthApiService(@Auth retrofit: Retrofit): CPDashCamAuthService =
        retrofit.create(CPDashCamAuthService::class.java)

    /** The camera's CGI replies are plain text ("0\nOK\n…"): the services return Response<String>. */
    @Provides
    @Singleton
    @LD01LD02
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(dvrBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()

    @Provides
    @Singleton
    fun provideApiService(@LD01LD02 retrofit: Retrofit): CPDashCamServices =
        retrofit.create(CPDashCamServices::class.java)

    @Provides
    @Singleton
    @F12F32
    fun provideF12F32Retrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(f12F32BaseUrl)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()

    /**
     * This stack only has the scalars converter. A service method whose body type is anything
     * other than String, a primitive or a boxed primitive has no converter and fails when that
     * method is first set up.
     */
    @Provides
    @Singleton
    fun provideF12F32ApiService(@F12F32 retrofit: Retrofit): F12F32DashCamServices =
        retrofit.create(F12F32DashCamServices::class.java)
}
