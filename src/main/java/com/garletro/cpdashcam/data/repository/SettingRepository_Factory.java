/*
 * Dagger Factory that builds SettingRepository from the general services and the auth service,
 * each taken from its own Provider. create stores the providers. get resolves both on every call
 * and passes them to newInstance, which constructs a new repository each time.
 */
package com.garletro.cpdashcam.data.repository;

import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService;
import com.garletro.cpdashcam.data.network_services.CPDashCamServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingRepository_Factory implements Factory<SettingRepository> {
  private final Provider<CPDashCamServices> cpDashCamServicesProvider;

  private final Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider;

  public SettingRepository_Factory(Provider<CPDashCamServices> cpDashCamServicesProvider,
      Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider) {
    this.cpDashCamServicesProvider = cpDashCamServicesProvider;
    this.cpDashCamAuthServiceProvider = cpDashCamAuthServiceProvider;
  }

  @Override
  public SettingRepository get() {
    // The general services come first and the auth service second here, the reverse of
    // AddDeviceRepository, because the order follows each constructor's parameter list.
    return newInstance(cpDashCamServicesProvider.get(), cpDashCamAuthServiceProvider.get());
  }

  public static SettingRepository_Factory create(
      Provider<CPDashCamServices> cpDashCamServicesProvider,
      Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider) {
    return new SettingRepository_Factory(cpDashCamServicesProvider, cpDashCamAuthServiceProvider);
  }

  /**
   * Static construction path for callers already holding both services. The argument order must
   * match the SettingRepository constructor.
   */
  public static SettingRepository newInstance(CPDashCamServices cpDashCamServices,
      CPDashCamAuthService cpDashCamAuthService) {
    return new SettingRepository(cpDashCamServices, cpDashCamAuthService);
  }
}
