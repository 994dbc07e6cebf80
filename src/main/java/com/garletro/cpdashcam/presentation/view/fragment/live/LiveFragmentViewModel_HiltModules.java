/*
 * Registers LiveFragmentViewModel with Hilt's view model lookup. BindsModule adds it to a map of
 * ViewModel bindings keyed by its class name, and KeyModule adds the same name to a set of keys.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LiveFragmentViewModel_HiltModules {
  private LiveFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.fragment.live.LiveFragmentViewModel")
    public abstract ViewModel binds(LiveFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey string above character for character, so the key set and the
      // binding map line up.
      return "com.garletro.cpdashcam.presentation.view.fragment.live.LiveFragmentViewModel";
    }
  }
}
