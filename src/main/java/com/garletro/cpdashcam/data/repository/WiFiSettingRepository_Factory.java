/*
 * Builds WiFiSettingRepository objects for Dagger from two providers, one for CPDashCamServices
 * and one for CPDashCamAuthService. get() resolves both and hands the results to newInstance,
 * which calls the two-argument constructor. create() is the static entry point that wraps the
 * providers into a factory; nothing is cached, so each get() yields a new repository.
 */
package com.garletro.cpdashcam.data.repository;

import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService;
import com.garletro.cpdashcam.data.network_services.CPDashCamServices;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WiFiSettingRepository_Factory implements Factory<WiFiSettingRepository> {
  private final Provider<CPDashCamServices> cpDashCamServicesProvider;

  // Kept as a second, separate provider. Its type differs from the services provider, so the two
  // cannot be swapped without a compile error.
  private final Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider;

  public WiFiSettingRepository_Factory(Provider<CPDashCamServices> cpDashCamServicesProvider,
      Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider) {
    this.cpDashCamServicesProvider = cpDashCamServicesProvider;
    this.cpDashCamAuthServiceProvider = cpDashCamAuthServiceProvider;
  }

  @Override
  public WiFiSettingRepository get() {
    // The services provider is resolved before the auth provider, matching the constructor's
    // argument order.
    return newInstance(cpDashCamServicesProvider.get(), cpDashCamAuthServiceProvider.get());
  }

  public static WiFiSettingRepository_Factory create(
      Provider<CPDashCamServices> cpDashCamServicesProvider,
      Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider) {
    return new WiFiSettingRepository_Factory(cpDashCamServicesProvider, cpDashCamAuthServiceProvider);
  }

  // Static, so a caller already holding both dependencies can build the repository without any
  // Provider.
  public static WiFiSettingRepository newInstance(CPDashCamServices cpDashCamServices,
      CPDashCamAuthService cpDashCamAuthService) {
    return new WiFiSettingRepository(cpDashCamServices, cpDashCamAuthService);
  }
}
