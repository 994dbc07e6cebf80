/*
 * Dagger Factory for ParkingModeRepository, which depends only on a CPDashCamServices from a
 * Provider. get resolves the provider and constructs a new repository through newInstance on every
 * call.
 */
package com.garletro.cpdashcam.data.repository;

import com.garletro.cpdashcam.data.network_services.CPDashCamServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkingModeRepository_Factory implements Factory<ParkingModeRepository> {
  private final Provider<CPDashCamServices> cpDashCamServicesProvider;

  public ParkingModeRepository_Factory(Provider<CPDashCamServices> cpDashCamServicesProvider) {
    this.cpDashCamServicesProvider = cpDashCamServicesProvider;
  }

  @Override
  public ParkingModeRepository get() {
    // The provider is resolved anew on each call, so any sharing of the services instance comes
    // from the provider itself.
    return newInstance(cpDashCamServicesProvider.get());
  }

  public static ParkingModeRepository_Factory create(
      Provider<CPDashCamServices> cpDashCamServicesProvider) {
    return new ParkingModeRepository_Factory(cpDashCamServicesProvider);
  }

  public static ParkingModeRepository newInstance(CPDashCamServices cpDashCamServices) {
    return new ParkingModeRepository(cpDashCamServices);
  }
}
