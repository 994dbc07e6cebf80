/*
 * Dagger Factory for FirmWareUpload, which depends only on a CPDashCamServices from a Provider.
 * get resolves the provider and constructs a new FirmWareUpload through newInstance on each call.
 */
package com.garletro.cpdashcam.data.repository;

import com.garletro.cpdashcam.data.network_services.CPDashCamServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmWareUpload_Factory implements Factory<FirmWareUpload> {
  private final Provider<CPDashCamServices> cpDashCamServicesProvider;

  public FirmWareUpload_Factory(Provider<CPDashCamServices> cpDashCamServicesProvider) {
    this.cpDashCamServicesProvider = cpDashCamServicesProvider;
  }

  @Override
  public FirmWareUpload get() {
    // The provider is resolved anew on every call. A shared services instance exists only if the
    // provider returns one.
    return newInstance(cpDashCamServicesProvider.get());
  }

  public static FirmWareUpload_Factory create(
      Provider<CPDashCamServices> cpDashCamServicesProvider) {
    return new FirmWareUpload_Factory(cpDashCamServicesProvider);
  }

  public static FirmWareUpload newInstance(CPDashCamServices cpDashCamServices) {
    return new FirmWareUpload(cpDashCamServices);
  }
}
