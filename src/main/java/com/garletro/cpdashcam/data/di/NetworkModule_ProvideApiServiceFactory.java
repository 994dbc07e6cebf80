/*
 * Dagger factory that turns a Retrofit instance into the CPDashCamServices API interface via
 * NetworkModule. The service depends on whichever Retrofit the injected provider supplies.
 */
package com.garletro.cpdashcam.data.di;

import com.garletro.cpdashcam.data.network_services.CPDashCamServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceFactory implements Factory<CPDashCamServices> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CPDashCamServices get() {
    return provideApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(retrofitProvider);
  }

  public static CPDashCamServices provideApiService(Retrofit retrofit) {
    // A null service from the module stops injection with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(retrofit));
  }
}
