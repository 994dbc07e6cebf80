/*
 * Dagger Factory for ProfileRepository, whose only dependency is a CPDashCamAuthService from a
 * Provider. Each get call resolves the provider and constructs a new repository through
 * newInstance.
 */
package com.garletro.cpdashcam.data.repository;

import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider;

  public ProfileRepository_Factory(Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider) {
    this.cpDashCamAuthServiceProvider = cpDashCamAuthServiceProvider;
  }

  @Override
  public ProfileRepository get() {
    // The provider is queried on every call. Whether repositories share one auth service depends
    // on what the provider returns.
    return newInstance(cpDashCamAuthServiceProvider.get());
  }

  public static ProfileRepository_Factory create(
      Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider) {
    return new ProfileRepository_Factory(cpDashCamAuthServiceProvider);
  }

  public static ProfileRepository newInstance(CPDashCamAuthService cpDashCamAuthService) {
    return new ProfileRepository(cpDashCamAuthService);
  }
}
