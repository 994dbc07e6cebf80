/*
 * Factory for the KeyModule's class-name string, kept as one shared instance because it holds no
 * state.
 */
package com.garletro.cpdashcam.data.datastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataStoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DataStoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DataStoreViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created on first use of InstanceHolder, which the JVM's class initialisation makes happen
     * once.
     */
    private static final DataStoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataStoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
