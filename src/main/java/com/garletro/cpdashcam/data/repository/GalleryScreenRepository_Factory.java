/*
 * Dagger Factory for GalleryScreenRepository, whose only dependency is a CPDashCamServices
 * supplied through a Provider. Each get call resolves the provider and constructs a new repository
 * via newInstance.
 */
package com.garletro.cpdashcam.data.repository;

import com.garletro.cpdashcam.data.network_services.CPDashCamServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryScreenRepository_Factory implements Factory<GalleryScreenRepository> {
  private final Provider<CPDashCamServices> cpDashCamServicesProvider;

  public GalleryScreenRepository_Factory(
      Provider<CPDashCamServices> cpDashCamServicesProvider) {
    this.cpDashCamServicesProvider = cpDashCamServicesProvider;
  }

  @Override
  public GalleryScreenRepository get() {
    // The provider is queried on each call, so whether instances are shared depends entirely on
    // how the provider behaves.
    return newInstance(cpDashCamServicesProvider.get());
  }

  public static GalleryScreenRepository_Factory create(
      Provider<CPDashCamServices> cpDashCamServicesProvider) {
    return new GalleryScreenRepository_Factory(cpDashCamServicesProvider);
  }

  public static GalleryScreenRepository newInstance(CPDashCamServices cpDashCamServices) {
    return new GalleryScreenRepository(cpDashCamServices);
  }
}
