/*
 * Dagger factory for the String returned by
 * ForgotPasswordViewModel_HiltModules.KeyModule.provide(). A single shared instance, created
 * lazily through the holder idiom, serves every create() call, and a null value from the module is
 * rejected with an exception.
 */
package com.garletro.cpdashcam.presentation.view.activity.forgot_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ForgotPasswordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
