/*
 * Obtains an X509TrustManager from a TrustManager array through
 * NetworkModule.INSTANCE.provideTrustManager. The result is the trust manager type that
 * NetworkModule_ProvideHttpClientFactory takes alongside an SSL socket factory.
 */
package com.garletro.cpdashcam.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class NetworkModule_ProvideTrustManagerFactory implements Factory<X509TrustManager> {
  private final Provider<TrustManager[]> trustManagerArrayProvider;

  public NetworkModule_ProvideTrustManagerFactory(
      Provider<TrustManager[]> trustManagerArrayProvider) {
    this.trustManagerArrayProvider = trustManagerArrayProvider;
  }

  @Override
  public X509TrustManager get() {
    return provideTrustManager(trustManagerArrayProvider.get());
  }

  public static NetworkModule_ProvideTrustManagerFactory create(
      Provider<TrustManager[]> trustManagerArrayProvider) {
    return new NetworkModule_ProvideTrustManagerFactory(trustManagerArrayProvider);
  }

  public static X509TrustManager provideTrustManager(TrustManager[] trustManagerArray) {
    // The module method decides what happens when the array holds no X509TrustManager. This method
    // only turns a null result into an exception.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTrustManager(trustManagerArray));
  }
}
