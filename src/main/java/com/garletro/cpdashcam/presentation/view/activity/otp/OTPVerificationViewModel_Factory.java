/*
 * Builds OTPVerificationViewModel objects for Dagger: get takes an OTPRepository from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.garletro.cpdashcam.presentation.view.activity.otp;

import com.garletro.cpdashcam.data.repository.OTPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OTPVerificationViewModel_Factory implements Factory<OTPVerificationViewModel> {
  private final Provider<OTPRepository> otpRepositoryProvider;

  public OTPVerificationViewModel_Factory(Provider<OTPRepository> otpRepositoryProvider) {
    this.otpRepositoryProvider = otpRepositoryProvider;
  }

  @Override
  public OTPVerificationViewModel get() {
    // Every call yields a fresh view model and a fresh provider lookup; no instance is cached
    // here.
    return newInstance(otpRepositoryProvider.get());
  }

  public static OTPVerificationViewModel_Factory create(
      Provider<OTPRepository> otpRepositoryProvider) {
    return new OTPVerificationViewModel_Factory(otpRepositoryProvider);
  }

  public static OTPVerificationViewModel newInstance(OTPRepository otpRepository) {
    return new OTPVerificationViewModel(otpRepository);
  }
}
