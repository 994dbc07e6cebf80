/*
 * Exposes KeyModule.provide as a Dagger factory for the DashboardActivityViewModel key string,
 * using one lazily created instance that create returns every time.
 */
package com.garletro.cpdashcam.presentation.view.activity.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DashboardActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so no null key is added.
    return Preconditions.checkNotNullFromProvides(DashboardActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DashboardActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
