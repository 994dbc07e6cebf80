/*
 * Dagger Factory for OTPRepository, whose single dependency is a CPDashCamAuthService taken from a
 * Provider. Each get call resolves it and constructs a new repository through newInstance.
 */
package com.garletro.cpdashcam.data.repository;

import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OTPRepository_Factory implements Factory<OTPRepository> {
  private final Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider;

  public OTPRepository_Factory(Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider) {
    this.cpDashCamAuthServiceProvider = cpDashCamAuthServiceProvider;
  }

  @Override
  public OTPRepository get() {
    // Each call queries the provider again, so whether the auth service is shared depends on the
    // provider.
    return newInstance(cpDashCamAuthServiceProvider.get());
  }

  public static OTPRepository_Factory create(
      Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider) {
    return new OTPRepository_Factory(cpDashCamAuthServiceProvider);
  }

  public static OTPRepository newInstance(CPDashCamAuthService cpDashCamAuthService) {
    return new OTPRepository(cpDashCamAuthService);
  }
}
