/*
 * Dagger Factory for DashboardRepository, whose only dependency is a CPDashCamServices taken from
 * a Provider. Each get call resolves the provider and constructs a new repository through
 * newInstance.
 */
package com.garletro.cpdashcam.data.repository;

import com.garletro.cpdashcam.data.network_services.CPDashCamServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  private final Provider<CPDashCamServices> cpDashCamServicesProvider;

  public DashboardRepository_Factory(Provider<CPDashCamServices> cpDashCamServicesProvider) {
    this.cpDashCamServicesProvider = cpDashCamServicesProvider;
  }

  @Override
  public DashboardRepository get() {
    // Resolves the provider on every call, so any sharing of the services instance comes from how
    // the provider was built.
    return newInstance(cpDashCamServicesProvider.get());
  }

  public static DashboardRepository_Factory create(
      Provider<CPDashCamServices> cpDashCamServicesProvider) {
    return new DashboardRepository_Factory(cpDashCamServicesProvider);
  }

  public static DashboardRepository newInstance(CPDashCamServices cpDashCamServices) {
    return new DashboardRepository(cpDashCamServices);
  }
}
