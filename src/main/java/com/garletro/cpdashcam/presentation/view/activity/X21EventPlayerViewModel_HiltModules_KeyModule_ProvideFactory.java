/*
 * Wraps KeyModule.provide() as a stateless Factory of String, so create() always returns one
 * shared instance. provide() passes the module's string through checkNotNullFromProvides, which
 * throws if the @Provides method returns null instead of letting null enter the set.
 */
package com.garletro.cpdashcam.presentation.view.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class X21EventPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static X21EventPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(X21EventPlayerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final X21EventPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new X21EventPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
