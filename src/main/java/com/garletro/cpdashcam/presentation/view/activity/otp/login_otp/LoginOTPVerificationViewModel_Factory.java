/*
 * Builds LoginOTPVerificationViewModel objects for Dagger: get takes an OTPRepository from the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package com.garletro.cpdashcam.presentation.view.activity.otp.login_otp;

import com.garletro.cpdashcam.data.repository.OTPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginOTPVerificationViewModel_Factory implements Factory<LoginOTPVerificationViewModel> {
  private final Provider<OTPRepository> otpRepositoryProvider;

  public LoginOTPVerificationViewModel_Factory(Provider<OTPRepository> otpRepositoryProvider) {
    this.otpRepositoryProvider = otpRepositoryProvider;
  }

  @Override
  public LoginOTPVerificationViewModel get() {
    // Every call yields a fresh view model and a fresh provider lookup; no instance is cached
    // here, whatever scope the repository provider applies.
    return newInstance(otpRepositoryProvider.get());
  }

  public static LoginOTPVerificationViewModel_Factory create(
      Provider<OTPRepository> otpRepositoryProvider) {
    return new LoginOTPVerificationViewModel_Factory(otpRepositoryProvider);
  }

  public static LoginOTPVerificationViewModel newInstance(OTPRepository otpRepository) {
    return new LoginOTPVerificationViewModel(otpRepository);
  }
}
