/*
 * Registers PlayBackViewModel for Hilt through two nested Dagger modules. BindsModule enters it
 * into a ViewModel map under its fully qualified class name, and KeyModule adds that name to a set
 * of strings.
 */
package com.garletro.cpdashcam.presentation.view.fragment.playback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The generated module from {@link PlayBackViewModel PlayBackViewModel}. This module binds
 * PlayBackViewModel to the {@link ViewModel} map key.
 */
public final class PlayBackViewModel_HiltModules {
  private PlayBackViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.fragment.playback.PlayBackViewModel")
    public abstract ViewModel binds(PlayBackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must return exactly the BindsModule map key, so a rename or package move has to change both
     * literals.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.garletro.cpdashcam.presentation.view.fragment.playback.PlayBackViewModel";
    }
  }
}
