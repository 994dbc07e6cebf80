/*
 * Exposes KeyModule.provide as a Dagger factory for the BroadcastViewModel key string, with one
 * lazily created instance shared by every caller of create.
 */
package com.garletro.cpdashcam.presentation.view.activity.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BroadcastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BroadcastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(BroadcastViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BroadcastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BroadcastViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
