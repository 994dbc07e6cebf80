/*
 * Dagger factory that produces F12F32AddDeviceRepository. The constructor stores a provider of
 * F12F32DashCamServices. Each get() resolves that provider and passes the result to newInstance,
 * so every call returns a freshly constructed repository.
 */
package com.garletro.cpdashcam.data.repository_f12f32;

import com.garletro.cpdashcam.data.network_services.F12F32DashCamServices;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class F12F32AddDeviceRepository_Factory implements Factory<F12F32AddDeviceRepository> {
  // Queried only when get() runs, never at construction.
  private final Provider<F12F32DashCamServices> f12F32DashCamServicesProvider;

  public F12F32AddDeviceRepository_Factory(
      Provider<F12F32DashCamServices> f12F32DashCamServicesProvider) {
    this.f12F32DashCamServicesProvider = f12F32DashCamServicesProvider;
  }

  @Override
  public F12F32AddDeviceRepository get() {
    return newInstance(f12F32DashCamServicesProvider.get());
  }

  public static F12F32AddDeviceRepository_Factory create(
      Provider<F12F32DashCamServices> f12F32DashCamServicesProvider) {
    return new F12F32AddDeviceRepository_Factory(f12F32DashCamServicesProvider);
  }

  // Takes an already resolved F12F32DashCamServices and calls the constructor, so it works without
  // any Provider.
  public static F12F32AddDeviceRepository newInstance(
      F12F32DashCamServices f12F32DashCamServices) {
    return new F12F32AddDeviceRepository(f12F32DashCamServices);
  }
}
