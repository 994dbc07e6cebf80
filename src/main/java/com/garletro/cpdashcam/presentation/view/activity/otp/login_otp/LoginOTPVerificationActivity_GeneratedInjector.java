/*
 * Declares a hook that injects dependencies into a LoginOTPVerificationActivity instance.
 */
package com.garletro.cpdashcam.presentation.view.activity.otp.login_otp;

public interface LoginOTPVerificationActivity_GeneratedInjector {

  void injectLoginOTPVerificationActivity(LoginOTPVerificationActivity loginOTPVerificationActivity);
}
