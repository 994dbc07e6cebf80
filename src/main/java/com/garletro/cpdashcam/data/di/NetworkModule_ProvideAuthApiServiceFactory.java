/*
 * Dagger factory for CPDashCamAuthService. get fetches a Retrofit from its provider and passes it
 * to NetworkModule's provideAuthApiService, returning the result unchanged if it is not null.
 */
package com.garletro.cpdashcam.data.di;

import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthApiServiceFactory implements Factory<CPDashCamAuthService> {
  /**
   * Source of the Retrofit, asked once per get call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CPDashCamAuthService get() {
    return provideAuthApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthApiServiceFactory(retrofitProvider);
  }

  public static CPDashCamAuthService provideAuthApiService(Retrofit retrofit) {
    // The module call is repeated on every get; a null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthApiService(retrofit));
  }
}
