/*
 * Supplies the CountryViewModel key string as a Factory: get and provide both return
 * KeyModule.provide's result after a not-null check. create always returns one shared instance
 * kept in a nested holder class.
 */
package com.garletro.cpdashcam.presentation.view.activity.signup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CountryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CountryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on first use, so INSTANCE is built when create is first
   * called.
   */
  private static final class InstanceHolder {
    private static final CountryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
