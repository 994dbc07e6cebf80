/*
 * Registers ParkingModeViewModel with the dependency graph in two ways. BindsModule adds it to a
 * map of ViewModel bindings keyed by its fully qualified class name, and KeyModule adds that same
 * name to a set of strings.
 */
package com.garletro.cpdashcam.presentation.view.activity.parking_mode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ParkingModeViewModel_HiltModules {
  private ParkingModeViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The map key here and the string KeyModule returns are the same text, so renaming or moving
     * the class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.activity.parking_mode.ParkingModeViewModel")
    public abstract ViewModel binds(ParkingModeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garletro.cpdashcam.presentation.view.activity.parking_mode.ParkingModeViewModel";
    }
  }
}
