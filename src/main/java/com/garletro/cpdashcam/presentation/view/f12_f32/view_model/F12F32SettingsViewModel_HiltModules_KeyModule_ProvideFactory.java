/*
 * Supplies the KeyModule string as a Dagger Factory, reusing one instance created lazily in
 * InstanceHolder.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class F12F32SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static F12F32SettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key fails
    // here and never enters the set.
    return Preconditions.checkNotNullFromProvides(F12F32SettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final F12F32SettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new F12F32SettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
