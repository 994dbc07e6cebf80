/*
 * Declares a hook that injects dependencies into an OTPVerificationActivity instance.
 */
package com.garletro.cpdashcam.presentation.view.activity.otp;

public interface OTPVerificationActivity_GeneratedInjector {

  void injectOTPVerificationActivity(OTPVerificationActivity otpVerificationActivity);
}
