/*
 * Fills the two injected fields of an F12F32SettingsActivity from Dagger providers. injectMembers
 * asks each provider for a value and writes it into the activity's logHelper and
 * deviceDetailStoreManager fields. The static inject methods set one field directly, so a
 * component can use them without building this injector.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class F12F32SettingsActivity_MembersInjector implements MembersInjector<F12F32SettingsActivity> {
  private final Provider<LogHelper> logHelperProvider;

  private final Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider;

  public F12F32SettingsActivity_MembersInjector(Provider<LogHelper> logHelperProvider,
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider) {
    this.logHelperProvider = logHelperProvider;
    this.deviceDetailStoreManagerProvider = deviceDetailStoreManagerProvider;
  }

  public static MembersInjector<F12F32SettingsActivity> create(
      Provider<LogHelper> logHelperProvider,
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider) {
    return new F12F32SettingsActivity_MembersInjector(logHelperProvider, deviceDetailStoreManagerProvider);
  }

  @Override
  public void injectMembers(F12F32SettingsActivity instance) {
    // Each call to injectMembers calls get() again, so the provider's scope, not this class,
    // decides whether the activity gets a shared or a fresh instance.
    injectLogHelper(instance, logHelperProvider.get());
    injectDeviceDetailStoreManager(instance, deviceDetailStoreManagerProvider.get());
  }

  public static void injectLogHelper(F12F32SettingsActivity instance, LogHelper logHelper) {
    // The field is assigned directly from this class, so it has to stay visible to this package
    // and cannot be private.
    instance.logHelper = logHelper;
  }

  public static void injectDeviceDetailStoreManager(F12F32SettingsActivity instance,
      DeviceDetailStoreManager deviceDetailStoreManager) {
    instance.deviceDetailStoreManager = deviceDetailStoreManager;
  }
}
