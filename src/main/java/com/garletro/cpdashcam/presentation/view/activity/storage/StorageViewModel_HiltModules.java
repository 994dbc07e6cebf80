/*
 * Registers StorageViewModel with Hilt through two Dagger modules that both use the class's fully
 * qualified name. The private constructor keeps this holder from being instantiated.
 */
package com.garletro.cpdashcam.presentation.view.activity.storage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StorageViewModel_HiltModules {
  private StorageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.activity.storage.StorageViewModel")
    public abstract ViewModel binds(StorageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same name to a set of keys, and editing only one of the two literals would break
     * the match with the map entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.garletro.cpdashcam.presentation.view.activity.storage.StorageViewModel";
    }
  }
}
