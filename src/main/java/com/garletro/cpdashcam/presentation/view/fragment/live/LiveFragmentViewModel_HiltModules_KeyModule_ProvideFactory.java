/*
 * Dagger factory that exposes KeyModule's class-name key as a String binding through one shared
 * instance, which is created lazily.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LiveFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, because this binding
    // is not nullable.
    return Preconditions.checkNotNullFromProvides(LiveFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is first loaded, and INSTANCE built, only when create is first called.
   */
  private static final class InstanceHolder {
    private static final LiveFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
