/*
 * Dagger Factory for NewPasswordRepository, which needs only a CPDashCamAuthService supplied by a
 * Provider. get resolves the provider and builds a new repository through newInstance each time it
 * is called.
 */
package com.garletro.cpdashcam.data.repository;

import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewPasswordRepository_Factory implements Factory<NewPasswordRepository> {
  private final Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider;

  public NewPasswordRepository_Factory(
      Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider) {
    this.cpDashCamAuthServiceProvider = cpDashCamAuthServiceProvider;
  }

  @Override
  public NewPasswordRepository get() {
    // The provider is resolved on each get, so instance sharing of the auth service is governed by
    // the provider that was passed to create.
    return newInstance(cpDashCamAuthServiceProvider.get());
  }

  public static NewPasswordRepository_Factory create(
      Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider) {
    return new NewPasswordRepository_Factory(cpDashCamAuthServiceProvider);
  }

  public static NewPasswordRepository newInstance(CPDashCamAuthService cpDashCamAuthService) {
    return new NewPasswordRepository(cpDashCamAuthService);
  }
}
