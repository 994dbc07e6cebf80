/*
 * Supplies an OkHttpClient to the dependency graph by taking an interceptor, an SSL socket factory
 * and an X509 trust manager from three providers and passing them to
 * NetworkModule.INSTANCE.provideHttpClient. The instance method get and the static
 * provideHttpClient reach the module through the same null check.
 */
package com.garletro.cpdashcam.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  private final Provider<X509TrustManager> trustManagerProvider;

  public NetworkModule_ProvideHttpClientFactory(Provider<Interceptor> interceptorProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    this.interceptorProvider = interceptorProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
    this.trustManagerProvider = trustManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves all three providers again, so whether the client receives new or shared
    // parts depends on how those providers are scoped.
    return provideHttpClient(interceptorProvider.get(), sslSocketFactoryProvider.get(), trustManagerProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(
      Provider<Interceptor> interceptorProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    return new NetworkModule_ProvideHttpClientFactory(interceptorProvider, sslSocketFactoryProvider, trustManagerProvider);
  }

  public static OkHttpClient provideHttpClient(Interceptor interceptor,
      SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null client fails here and is never handed on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(interceptor, sslSocketFactory, trustManager));
  }
}
