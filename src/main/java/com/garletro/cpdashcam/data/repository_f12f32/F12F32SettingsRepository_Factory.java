/*
 * Dagger factory for F12F32SettingsRepository, built around one Provider of F12F32DashCamServices.
 * create() wraps the provider. get() resolves it and delegates to newInstance, which invokes the
 * one-argument constructor, so no repository instance is kept between calls.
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
public final class F12F32SettingsRepository_Factory implements Factory<F12F32SettingsRepository> {
  // Held unresolved; a services instance is requested from it on each get().
  private final Provider<F12F32DashCamServices> f12F32DashCamServicesProvider;

  public F12F32SettingsRepository_Factory(
      Provider<F12F32DashCamServices> f12F32DashCamServicesProvider) {
    this.f12F32DashCamServicesProvider = f12F32DashCamServicesProvider;
  }

  @Override
  public F12F32SettingsRepository get() {
    return newInstance(f12F32DashCamServicesProvider.get());
  }

  public static F12F32SettingsRepository_Factory create(
      Provider<F12F32DashCamServices> f12F32DashCamServicesProvider) {
    return new F12F32SettingsRepository_Factory(f12F32DashCamServicesProvider);
  }

  // Static path that needs no Provider: it accepts a resolved services object and constructs the
  // repository directly.
  public static F12F32SettingsRepository newInstance(
      F12F32DashCamServices f12F32DashCamServices) {
    return new F12F32SettingsRepository(f12F32DashCamServices);
  }
}
