/*
 * Dagger factory backing NetworkModule's DeviceDetailStoreManager binding. Each get takes the
 * application context from its provider and asks the module for a manager.
 */
package com.garletro.cpdashcam.data.di;

import android.content.Context;

import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_DeviceDetailStoreManagerFactory implements Factory<DeviceDetailStoreManager> {
  private final Provider<Context> appContextProvider;

  public NetworkModule_DeviceDetailStoreManagerFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DeviceDetailStoreManager get() {
    return deviceDetailStoreManager(appContextProvider.get());
  }

  public static NetworkModule_DeviceDetailStoreManagerFactory create(
      Provider<Context> appContextProvider) {
    return new NetworkModule_DeviceDetailStoreManagerFactory(appContextProvider);
  }

  public static DeviceDetailStoreManager deviceDetailStoreManager(Context appContext) {
    // NetworkModule, not this factory, decides whether each call makes a new manager; a null
    // return is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.deviceDetailStoreManager(appContext));
  }
}
