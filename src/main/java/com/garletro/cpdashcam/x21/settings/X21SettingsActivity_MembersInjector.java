/*
 * Fills an X21SettingsActivity's two injected fields from providers. create builds the injector
 * from a LogHelper provider and a DeviceDetailStoreManager provider. injectMembers takes a value
 * from each provider at call time and passes it to the matching static setter, which can also be
 * called alone with a ready value.
 */
package com.garletro.cpdashcam.x21.settings;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the activity's fields directly, so logHelper and deviceDetailStoreManager must stay
 * non-private on X21SettingsActivity.
 */
public final class X21SettingsActivity_MembersInjector implements MembersInjector<X21SettingsActivity> {
  private final Provider<LogHelper> logHelperProvider;

  private final Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider;

  public X21SettingsActivity_MembersInjector(Provider<LogHelper> logHelperProvider,
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider) {
    this.logHelperProvider = logHelperProvider;
    this.deviceDetailStoreManagerProvider = deviceDetailStoreManagerProvider;
  }

  public static MembersInjector<X21SettingsActivity> create(
      Provider<LogHelper> logHelperProvider,
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider) {
    return new X21SettingsActivity_MembersInjector(logHelperProvider, deviceDetailStoreManagerProvider);
  }

  @Override
  public void injectMembers(X21SettingsActivity instance) {
    // The providers are asked on every call, so whether a call gets a new or a shared object
    // depends on each provider. LogHelper is set before DeviceDetailStoreManager.
    injectLogHelper(instance, logHelperProvider.get());
    injectDeviceDetailStoreManager(instance, deviceDetailStoreManagerProvider.get());
  }

  /**
   * The setter does no null check, so whatever logHelper holds is stored as is.
   */
  public static void injectLogHelper(X21SettingsActivity instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }

  public static void injectDeviceDetailStoreManager(X21SettingsActivity instance,
      DeviceDetailStoreManager deviceDetailStoreManager) {
    instance.deviceDetailStoreManager = deviceDetailStoreManager;
  }
}
