/*
 * Supplies StorageRepository instances to Dagger. Each get() asks the held provider for a
 * CPDashCamServices and passes it to newInstance, which calls the constructor directly. Every call
 * therefore returns a new repository.
 */
package com.garletro.cpdashcam.data.repository;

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
public final class StorageRepository_Factory implements Factory<StorageRepository> {
  // Not resolved at construction. It is queried on each get(), so the provider's own scoping
  // decides whether the same services object is reused.
  private final Provider<CPDashCamServices> cpDashCamServicesProvider;

  public StorageRepository_Factory(Provider<CPDashCamServices> cpDashCamServicesProvider) {
    this.cpDashCamServicesProvider = cpDashCamServicesProvider;
  }

  @Override
  public StorageRepository get() {
    return newInstance(cpDashCamServicesProvider.get());
  }

  public static StorageRepository_Factory create(
      Provider<CPDashCamServices> cpDashCamServicesProvider) {
    return new StorageRepository_Factory(cpDashCamServicesProvider);
  }

  public static StorageRepository newInstance(CPDashCamServices cpDashCamServices) {
    return new StorageRepository(cpDashCamServices);
  }
}
