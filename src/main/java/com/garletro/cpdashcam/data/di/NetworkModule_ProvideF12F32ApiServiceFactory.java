/*
 * Dagger factory for F12F32DashCamServices, the API interface that NetworkModule creates from a
 * Retrofit taken from the provider on each get.
 */
package com.garletro.cpdashcam.data.di;

import com.garletro.cpdashcam.data.network_services.F12F32DashCamServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideF12F32ApiServiceFactory implements Factory<F12F32DashCamServices> {
  /**
   * Supplies the Retrofit behind the service.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideF12F32ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public F12F32DashCamServices get() {
    return provideF12F32ApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideF12F32ApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideF12F32ApiServiceFactory(retrofitProvider);
  }

  public static F12F32DashCamServices provideF12F32ApiService(Retrofit retrofit) {
    // Delegates to the module's single INSTANCE and rejects a null service with a
    // NullPointerException, so a module that returns null fails at injection.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideF12F32ApiService(retrofit));
  }
}
