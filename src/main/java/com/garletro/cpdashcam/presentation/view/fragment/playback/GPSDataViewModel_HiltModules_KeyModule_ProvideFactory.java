/*
 * Supplies the GPSDataViewModel key string as a Dagger Factory via KeyModule.provide and rejects a
 * null result. Because the factory is stateless, it shares one instance.
 */
package com.garletro.cpdashcam.presentation.view.fragment.playback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GPSDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GPSDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GPSDataViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Kept in a nested class so the instance is built lazily, on the first create call.
     */
    private static final GPSDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GPSDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
