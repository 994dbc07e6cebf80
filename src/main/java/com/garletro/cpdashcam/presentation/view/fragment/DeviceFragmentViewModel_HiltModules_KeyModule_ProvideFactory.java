/*
 * Supplies the DeviceFragmentViewModel key string as a Dagger Factory, through one instance
 * created lazily in InstanceHolder.
 */
package com.garletro.cpdashcam.presentation.view.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeviceFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so a null key is stopped here before it is used.
    return Preconditions.checkNotNullFromProvides(DeviceFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeviceFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
