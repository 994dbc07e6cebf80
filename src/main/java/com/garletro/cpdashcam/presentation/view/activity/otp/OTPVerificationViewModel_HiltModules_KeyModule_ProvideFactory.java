/*
 * Wraps KeyModule.provide as a Dagger Factory of String: get and the static provide both return
 * the view model's class-name key, and checkNotNullFromProvides throws if that method ever returns
 * null.
 */
package com.garletro.cpdashcam.presentation.view.activity.otp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OTPVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OTPVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when InstanceHolder is first loaded, since the factory
    // holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OTPVerificationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OTPVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OTPVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
