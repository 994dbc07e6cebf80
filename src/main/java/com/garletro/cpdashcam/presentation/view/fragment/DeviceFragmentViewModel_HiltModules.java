/*
 * Registers DeviceFragmentViewModel with Hilt's view-model lookup. KeyModule adds the class name
 * to a string set, and BindsModule binds the view model as a ViewModel under that same name.
 */
package com.garletro.cpdashcam.presentation.view.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeviceFragmentViewModel_HiltModules {
  private DeviceFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the @StringKey in BindsModule exactly, since both identify the same
      // view model.
      return "com.garletro.cpdashcam.presentation.view.fragment.DeviceFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.fragment.DeviceFragmentViewModel")
    public abstract ViewModel binds(DeviceFragmentViewModel vm);
  }
}
