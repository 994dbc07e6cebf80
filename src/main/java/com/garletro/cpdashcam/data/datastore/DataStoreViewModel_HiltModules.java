/*
 * Hilt modules that register DataStoreViewModel. BindsModule adds it to a map of ViewModel keyed
 * by its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.garletro.cpdashcam.data.datastore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DataStoreViewModel_HiltModules {
  private DataStoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.data.datastore.DataStoreViewModel")
    public abstract ViewModel binds(DataStoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above character for character, or the key set and the view model
      // map would hold different names.
      return "com.garletro.cpdashcam.data.datastore.DataStoreViewModel";
    }
  }
}
