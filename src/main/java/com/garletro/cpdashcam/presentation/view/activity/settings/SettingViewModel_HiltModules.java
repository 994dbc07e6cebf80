/*
 * Registers SettingViewModel with the dependency graph in two ways. BindsModule adds it to a map
 * of ViewModel bindings keyed by its fully qualified class name, and KeyModule adds that same name
 * to a set of strings.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingViewModel_HiltModules {
  private SettingViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This key and the string returned by KeyModule.provide are identical, so both must change
     * together if the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.activity.settings.SettingViewModel")
    public abstract ViewModel binds(SettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garletro.cpdashcam.presentation.view.activity.settings.SettingViewModel";
    }
  }
}
