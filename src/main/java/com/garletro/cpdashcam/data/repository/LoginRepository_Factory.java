/*
 * Dagger Factory for LoginRepository, whose only dependency is a CPDashCamAuthService from a
 * Provider. Each get call resolves the provider and returns a newly constructed repository from
 * newInstance.
 */
package com.garletro.cpdashcam.data.repository;

import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider;

  public LoginRepository_Factory(Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider) {
    this.cpDashCamAuthServiceProvider = cpDashCamAuthServiceProvider;
  }

  @Override
  public LoginRepository get() {
    // The provider is resolved on every call. Whether the auth service instance is shared is
    // decided by the provider, not here.
    return newInstance(cpDashCamAuthServiceProvider.get());
  }

  public static LoginRepository_Factory create(
      Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider) {
    return new LoginRepository_Factory(cpDashCamAuthServiceProvider);
  }

  public static LoginRepository newInstance(CPDashCamAuthService cpDashCamAuthService) {
    return new LoginRepository(cpDashCamAuthService);
  }
}
