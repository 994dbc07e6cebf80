/*
 * Dagger factory for the Retrofit built by NetworkModule's provideAuthenticationRetrofit. It holds
 * providers for an OkHttpClient and a Gson converter factory. get draws one of each, client first,
 * and passes them to the module, which assembles the Retrofit. The result is checked for null
 * before it is returned.
 */
package com.garletro.cpdashcam.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideAuthenticationRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvideAuthenticationRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked again on every call; this factory caches nothing.
    return provideAuthenticationRetrofit(okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideAuthenticationRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvideAuthenticationRetrofitFactory(okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit provideAuthenticationRetrofit(OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory) {
    // Argument order follows the module method: HTTP client first, then Gson converter factory.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthenticationRetrofit(okHttpClient, gsonConverterFactory));
  }
}
