/*
 * Dagger Factory that constructs AddDeviceRepository from an auth service and a general services
 * instance, each supplied by its own Provider. create stores the providers. get resolves both on
 * every call and hands them to newInstance, so each call yields a new repository.
 */
package com.garletro.cpdashcam.data.repository;

import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService;
import com.garletro.cpdashcam.data.network_services.CPDashCamServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDeviceRepository_Factory implements Factory<AddDeviceRepository> {
  private final Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider;

  private final Provider<CPDashCamServices> cpDashCamServicesProvider;

  public AddDeviceRepository_Factory(Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider,
      Provider<CPDashCamServices> cpDashCamServicesProvider) {
    this.cpDashCamAuthServiceProvider = cpDashCamAuthServiceProvider;
    this.cpDashCamServicesProvider = cpDashCamServicesProvider;
  }

  @Override
  public AddDeviceRepository get() {
    // The auth service is fetched before the general services, matching the constructor's
    // parameter order. Swapping the providers here would not compile, because the types differ.
    return newInstance(cpDashCamAuthServiceProvider.get(), cpDashCamServicesProvider.get());
  }

  public static AddDeviceRepository_Factory create(
      Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider,
      Provider<CPDashCamServices> cpDashCamServicesProvider) {
    return new AddDeviceRepository_Factory(cpDashCamAuthServiceProvider, cpDashCamServicesProvider);
  }

  /**
   * Lets callers that already hold both services build a repository directly, without going
   * through providers.
   */
  public static AddDeviceRepository newInstance(CPDashCamAuthService cpDashCamAuthService,
      CPDashCamServices cpDashCamServices) {
    return new AddDeviceRepository(cpDashCamAuthService, cpDashCamServices);
  }
}
