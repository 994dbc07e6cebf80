/*
 * Dagger Factory that constructs PlayBackRepository from the general services and the F12F32
 * services, each supplied by its own Provider. create stores the providers. get resolves both on
 * every call and passes them to newInstance, so each call returns a new repository.
 */
package com.garletro.cpdashcam.data.repository;

import com.garletro.cpdashcam.data.network_services.CPDashCamServices;
import com.garletro.cpdashcam.data.network_services.F12F32DashCamServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayBackRepository_Factory implements Factory<PlayBackRepository> {
  private final Provider<CPDashCamServices> cpDashCamServicesProvider;

  private final Provider<F12F32DashCamServices> f12F32DashCamServicesProvider;

  public PlayBackRepository_Factory(Provider<CPDashCamServices> cpDashCamServicesProvider,
      Provider<F12F32DashCamServices> f12F32DashCamServicesProvider) {
    this.cpDashCamServicesProvider = cpDashCamServicesProvider;
    this.f12F32DashCamServicesProvider = f12F32DashCamServicesProvider;
  }

  @Override
  public PlayBackRepository get() {
    // General services are fetched before the F12F32 services, matching the constructor's
    // parameter order. If the first provider throws, the second is never called.
    return newInstance(cpDashCamServicesProvider.get(), f12F32DashCamServicesProvider.get());
  }

  public static PlayBackRepository_Factory create(
      Provider<CPDashCamServices> cpDashCamServicesProvider,
      Provider<F12F32DashCamServices> f12F32DashCamServicesProvider) {
    return new PlayBackRepository_Factory(cpDashCamServicesProvider, f12F32DashCamServicesProvider);
  }

  /**
   * A direct construction path for callers already holding both services, skipping the providers
   * entirely.
   */
  public static PlayBackRepository newInstance(CPDashCamServices cpDashCamServices,
      F12F32DashCamServices f12F32DashCamServices) {
    return new PlayBackRepository(cpDashCamServices, f12F32DashCamServices);
  }
}
