/*
 * Dagger Factory that constructs DeviceListRepository from three services, each from its own
 * Provider: the general services, the auth service and the F12F32 services. create stores the
 * providers. get resolves all three on each call and passes them to newInstance, which builds a
 * new repository every time.
 */
package com.garletro.cpdashcam.data.repository;

import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService;
import com.garletro.cpdashcam.data.network_services.CPDashCamServices;
import com.garletro.cpdashcam.data.network_services.F12F32DashCamServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceListRepository_Factory implements Factory<DeviceListRepository> {
  private final Provider<CPDashCamServices> cpDashCamServicesProvider;

  private final Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider;

  private final Provider<F12F32DashCamServices> f12F32DashCamServicesProvider;

  public DeviceListRepository_Factory(Provider<CPDashCamServices> cpDashCamServicesProvider,
      Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider,
      Provider<F12F32DashCamServices> f12F32DashCamServicesProvider) {
    this.cpDashCamServicesProvider = cpDashCamServicesProvider;
    this.cpDashCamAuthServiceProvider = cpDashCamAuthServiceProvider;
    this.f12F32DashCamServicesProvider = f12F32DashCamServicesProvider;
  }

  @Override
  public DeviceListRepository get() {
    // The providers are resolved left to right in the constructor's parameter order, general
    // services, then auth, then F12F32. If a provider throws, the remaining ones are never called
    // and no repository is built.
    return newInstance(cpDashCamServicesProvider.get(), cpDashCamAuthServiceProvider.get(), f12F32DashCamServicesProvider.get());
  }

  public static DeviceListRepository_Factory create(
      Provider<CPDashCamServices> cpDashCamServicesProvider,
      Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider,
      Provider<F12F32DashCamServices> f12F32DashCamServicesProvider) {
    return new DeviceListRepository_Factory(cpDashCamServicesProvider, cpDashCamAuthServiceProvider, f12F32DashCamServicesProvider);
  }

  /**
   * A direct construction path for callers already holding all three services. The argument order
   * must match the DeviceListRepository constructor.
   */
  public static DeviceListRepository newInstance(CPDashCamServices cpDashCamServices,
      CPDashCamAuthService cpDashCamAuthService,
      F12F32DashCamServices f12F32DashCamServices) {
    return new DeviceListRepository(cpDashCamServices, cpDashCamAuthService, f12F32DashCamServices);
  }
}
