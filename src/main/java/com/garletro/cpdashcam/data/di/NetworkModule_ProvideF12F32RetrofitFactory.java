/*
 * Dagger factory for the Retrofit that NetworkModule's provideF12F32Retrofit builds from an
 * OkHttpClient alone. Unlike the authentication Retrofit factory, it has no Gson converter factory
 * injected.
 */
package com.garletro.cpdashcam.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideF12F32RetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideF12F32RetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideF12F32Retrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideF12F32RetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideF12F32RetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideF12F32Retrofit(OkHttpClient okHttpClient) {
    // The client comes from the provider at each get. The module's result must not be null, or a
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideF12F32Retrofit(okHttpClient));
  }
}
