/*
 * Builds X21PlaybackViewModel instances with a no-argument constructor. The factory therefore
 * needs no providers, and one shared instance from the holder class serves every create call.
 */
package com.garletro.cpdashcam.presentation.view.fragment.playback;

import dagger.internal.Factory;

public final class X21PlaybackViewModel_Factory implements Factory<X21PlaybackViewModel> {
  @Override
  public X21PlaybackViewModel get() {
    return newInstance();
  }

  public static X21PlaybackViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static X21PlaybackViewModel newInstance() {
    return new X21PlaybackViewModel();
  }

  private static final class InstanceHolder {
    private static final X21PlaybackViewModel_Factory INSTANCE = new X21PlaybackViewModel_Factory();
  }
}
