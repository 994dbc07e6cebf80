/*
 * Dagger Factory for FeedbackRepository, whose single dependency is a CPDashCamAuthService
 * supplied by a Provider. Each get call resolves that provider and builds a new repository through
 * newInstance.
 */
package com.garletro.cpdashcam.data.repository;

import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackRepository_Factory implements Factory<FeedbackRepository> {
  private final Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider;

  public FeedbackRepository_Factory(
      Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider) {
    this.cpDashCamAuthServiceProvider = cpDashCamAuthServiceProvider;
  }

  @Override
  public FeedbackRepository get() {
    // The provider is queried on every get, so whether repositories share one auth service depends
    // on the provider.
    return newInstance(cpDashCamAuthServiceProvider.get());
  }

  public static FeedbackRepository_Factory create(
      Provider<CPDashCamAuthService> cpDashCamAuthServiceProvider) {
    return new FeedbackRepository_Factory(cpDashCamAuthServiceProvider);
  }

  public static FeedbackRepository newInstance(CPDashCamAuthService cpDashCamAuthService) {
    return new FeedbackRepository(cpDashCamAuthService);
  }
}
