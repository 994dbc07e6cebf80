/*
 * Dagger Factory that builds LiveScreenRepository from the general services and the F12F32
 * services, each held in a Provider. create wraps the providers. get resolves both and passes them
 * to newInstance, which creates a new repository on every call.
 */
package com.garletro.cpdashcam.data.repository;

import com.garletro.cpdashcam.data.network_services.CPDashCamServices;
import com.garletro.cpdashcam.data.network_services.F12F32DashCamServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveScreenRepository_Factory implements Factory<LiveScreenRepository> {
  private final Provider<CPDashCamServices> cpDashCamServicesProvider;

  private final Provider<F12F32DashCamServices> f12F32DashCamServicesProvider;

  public LiveScreenRepository_Factory(Provider<CPDashCamServices> cpDashCamServicesProvider,
      Provider<F12F32DashCamServices> f12F32DashCamServicesProvider) {
    this.cpDashCamServicesProvider = cpDashCamServicesProvider;
    this.f12F32DashCamServicesProvider = f12F32DashCamServicesProvider;
  }

  @Override
  public LiveScreenRepository get() {
    // The providers are resolved in constructor order, general services before F12F32. An
    // exception from the first stops the second from being called.
    return newInstance(cpDashCamServicesProvider.get(), f12F32DashCamServicesProvider.get());
  }

  public static LiveScreenRepository_Factory create(
      Provider<CPDashCamServices> cpDashCamServicesProvider,
      Provider<F12F32DashCamServices> f12F32DashCamServicesProvider) {
    return new LiveScreenRepository_Factory(cpDashCamServicesProvider, f12F32DashCamServicesProvider);
  }

  /**
   * Static construction path for callers holding both services directly. The parameter order must
   * match the LiveScreenRepository constructor.
   */
  public static LiveScreenRepository newInstance(CPDashCamServices cpDashCamServices,
      F12F32DashCamServices f12F32DashCamServices) {
    return new LiveScreenRepository(cpDashCamServices, f12F32DashCamServices);
  }
}
