/*
 * Dagger factory for the String key that AddDeviceViewModel_HiltModules.KeyModule provides. get
 * and provide both return that key, and create always returns one shared instance.
 */
package com.garletro.cpdashcam.presentation.view.activity.add_new_device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AddDeviceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE on the first call to create, once, under class-initialisation locking.
   */
  private static final class InstanceHolder {
    private static final AddDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
