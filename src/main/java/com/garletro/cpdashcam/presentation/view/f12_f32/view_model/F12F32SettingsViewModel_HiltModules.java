/*
 * Registers F12F32SettingsViewModel with Hilt's view-model lookup in two parts. KeyModule adds the
 * class's fully qualified name to a set of strings. BindsModule maps that same name to the view
 * model, bound as a ViewModel.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class F12F32SettingsViewModel_HiltModules {
  private F12F32SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string has to stay identical to the @StringKey in BindsModule, because both entries
      // name the same view model.
      return "com.garletro.cpdashcam.presentation.view.f12_f32.view_model.F12F32SettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.f12_f32.view_model.F12F32SettingsViewModel")
    public abstract ViewModel binds(F12F32SettingsViewModel vm);
  }
}
