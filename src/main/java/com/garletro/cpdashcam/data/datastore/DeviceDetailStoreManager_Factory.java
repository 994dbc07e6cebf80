/*
 * Dagger factory that constructs a DeviceDetailStoreManager from a Context taken from its provider
 * on each get call.
 */
package com.garletro.cpdashcam.data.datastore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDetailStoreManager_Factory implements Factory<DeviceDetailStoreManager> {
  private final Provider<Context> contextProvider;

  public DeviceDetailStoreManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceDetailStoreManager get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceDetailStoreManager_Factory create(Provider<Context> contextProvider) {
    return new DeviceDetailStoreManager_Factory(contextProvider);
  }

  /**
   * Direct constructor call: it makes a new manager every time and passes the context on
   * unchanged.
   */
  public static DeviceDetailStoreManager newInstance(Context context) {
    return new DeviceDetailStoreManager(context);
  }
}
