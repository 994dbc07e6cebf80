/*
 * Turns a TrustManager array into an SSLSocketFactory by delegating to
 * NetworkModule.INSTANCE.provideSSLSocketFactory, and rejects a null result. An SSLSocketFactory
 * is one of the inputs NetworkModule_ProvideHttpClientFactory takes, alongside an
 * X509TrustManager.
 */
package com.garletro.cpdashcam.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class NetworkModule_ProvideSSLSocketFactoryFactory implements Factory<SSLSocketFactory> {
  private final Provider<TrustManager[]> trustManagerArrayProvider;

  public NetworkModule_ProvideSSLSocketFactoryFactory(
      Provider<TrustManager[]> trustManagerArrayProvider) {
    this.trustManagerArrayProvider = trustManagerArrayProvider;
  }

  @Override
  public SSLSocketFactory get() {
    // The array is fetched on every call, so each socket factory the module builds uses whatever
    // array the provider returns at that point.
    return provideSSLSocketFactory(trustManagerArrayProvider.get());
  }

  public static NetworkModule_ProvideSSLSocketFactoryFactory create(
      Provider<TrustManager[]> trustManagerArrayProvider) {
    return new NetworkModule_ProvideSSLSocketFactoryFactory(trustManagerArrayProvider);
  }

  public static SSLSocketFactory provideSSLSocketFactory(TrustManager[] trustManagerArray) {
    // Only a null socket factory is rejected here. How the array's contents are used is left to
    // the module method.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSSLSocketFactory(trustManagerArray));
  }
}
