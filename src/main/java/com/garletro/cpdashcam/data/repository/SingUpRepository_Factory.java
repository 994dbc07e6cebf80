/*
 * Dagger Factory for SingUpRepository, whose single dependency is a CPDashCamAuthService supplied
 * by a Provider. Each get call resolves the provider and returns a new repository built by
 * newInstance.
 */
package com.garletro.cpdashcam.data.repository;

import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingUpRepository_Factory implements Factory<SingUpRepository> {
  private final Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider;

  public SingUpRepository_Factory(Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider) {
    this.cpDashCamAuthServiceProvider = cpDashCamAuthServiceProvider;
  }

  @Override
  public SingUpRepository get() {
    // The provider is resolved on every call, so sharing of the auth service instance is decided
    // by the provider given to create.
    return newInstance(cpDashCamAuthServiceProvider.get());
  }

  public static SingUpRepository_Factory create(
      Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider) {
    return new SingUpRepository_Factory(cpDashCamAuthServiceProvider);
  }

  public static SingUpRepository newInstance(CPDashCamAuthService cpDashCamAuthService) {
    return new SingUpRepository(cpDashCamAuthService);
  }
}
