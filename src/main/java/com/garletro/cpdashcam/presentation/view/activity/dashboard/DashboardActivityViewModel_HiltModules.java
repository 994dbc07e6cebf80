/*
 * Registers DashboardActivityViewModel with Hilt's view model lookup: BindsModule places it in a
 * map of ViewModel keyed by its full class name, and KeyModule adds the same name to a set of
 * strings.
 */
package com.garletro.cpdashcam.presentation.view.activity.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardActivityViewModel_HiltModules {
  /**
   * Private constructor keeps this holder from being built; only its nested modules are used.
   */
  private DashboardActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivityViewModel")
    public abstract ViewModel binds(DashboardActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must be the same text as the StringKey on the binds method above.
      return "com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivityViewModel";
    }
  }
}
