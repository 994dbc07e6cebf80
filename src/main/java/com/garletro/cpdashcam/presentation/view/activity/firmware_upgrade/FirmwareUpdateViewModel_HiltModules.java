/*
 * Registers the view model with the dependency graph in two parts. One module adds the view
 * model's fully qualified class name to a set of strings. The other binds the view model into a
 * map of ViewModel values keyed by that same name.
 */
package com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FirmwareUpdateViewModel_HiltModules {
  private FirmwareUpdateViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade.FirmwareUpdateViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade.FirmwareUpdateViewModel")
    public abstract ViewModel binds(FirmwareUpdateViewModel vm);
  }
}
