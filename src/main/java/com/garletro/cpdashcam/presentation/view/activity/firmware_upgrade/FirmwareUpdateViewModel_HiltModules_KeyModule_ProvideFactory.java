/*
 * Dagger factory for the String returned by
 * FirmwareUpdateViewModel_HiltModules.KeyModule.provide(). The factory holds no state, so create()
 * shares one instance that the holder class builds on first use, and a null from the module fails
 * the non-null check.
 */
package com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirmwareUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FirmwareUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FirmwareUpdateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FirmwareUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirmwareUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
