/*
 * Registers AddDeviceViewModel under its fully qualified class name. BindsModule binds it into a
 * map of ViewModel keyed by that string, while KeyModule contributes the same string to a set.
 * Both literals must stay equal, or the set will hold a key with no matching map entry.
 */
package com.garletro.cpdashcam.presentation.view.activity.add_new_device;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddDeviceViewModel_HiltModules {
  private AddDeviceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.activity.add_new_device.AddDeviceViewModel")
    public abstract ViewModel binds(AddDeviceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garletro.cpdashcam.presentation.view.activity.add_new_device.AddDeviceViewModel";
    }
  }
}
