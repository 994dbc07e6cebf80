/*
 * Dagger factory for the DataStoreManager binding declared in NetworkModule. get pulls the
 * application context from its provider and passes it to the module's dataStoreManager method.
 */
package com.garletro.cpdashcam.data.di;

import android.content.Context;

import com.garletro.cpdashcam.data.datastore.DataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_DataStoreManagerFactory implements Factory<DataStoreManager> {
  private final Provider<Context> appContextProvider;

  public NetworkModule_DataStoreManagerFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStoreManager get() {
    return dataStoreManager(appContextProvider.get());
  }

  public static NetworkModule_DataStoreManagerFactory create(
      Provider<Context> appContextProvider) {
    return new NetworkModule_DataStoreManagerFactory(appContextProvider);
  }

  public static DataStoreManager dataStoreManager(Context appContext) {
    // The module is reached through its single INSTANCE. A null result stops with a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.dataStoreManager(appContext));
  }
}
