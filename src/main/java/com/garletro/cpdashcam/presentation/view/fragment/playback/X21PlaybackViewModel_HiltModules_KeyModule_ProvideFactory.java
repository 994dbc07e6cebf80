/*
 * Exposes the X21PlaybackViewModel key string as a Dagger Factory. Both get and the static provide
 * call KeyModule.provide and fail on a null result.
 */
package com.garletro.cpdashcam.presentation.view.fragment.playback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class X21PlaybackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static X21PlaybackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(X21PlaybackViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single instance is created when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final X21PlaybackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new X21PlaybackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
