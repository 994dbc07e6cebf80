/*
 * Supplies, as a Dagger Factory of String, the value of
 * ChangePasswordViewModel_HiltModules.KeyModule.provide(); provide() throws if that value is null.
 * create() returns one shared instance, made on first use through the holder class, since the
 * factory keeps no state.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more.change_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangePasswordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
