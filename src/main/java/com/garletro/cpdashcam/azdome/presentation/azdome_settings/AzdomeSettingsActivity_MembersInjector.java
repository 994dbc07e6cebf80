/*
 * Fills the two injected fields of an AzdomeSettingsActivity from providers held since
 * construction. injectMembers pulls one value from each provider and hands it to a static setter
 * that writes the activity's field directly, so those fields must stay visible within this
 * package.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AzdomeSettingsActivity_MembersInjector implements MembersInjector<AzdomeSettingsActivity> {
  private final Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider;

  private final Provider<LogHelper> logHelperProvider;

  public AzdomeSettingsActivity_MembersInjector(
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    this.deviceDetailStoreManagerProvider = deviceDetailStoreManagerProvider;
    this.logHelperProvider = logHelperProvider;
  }

  public static MembersInjector<AzdomeSettingsActivity> create(
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    return new AzdomeSettingsActivity_MembersInjector(deviceDetailStoreManagerProvider, logHelperProvider);
  }

  @Override
  public void injectMembers(AzdomeSettingsActivity instance) {
    // The store manager is set before the log helper. Each call asks the providers again, so
    // whether instances are shared depends on how they are bound.
    injectDeviceDetailStoreManager(instance, deviceDetailStoreManagerProvider.get());
    injectLogHelper(instance, logHelperProvider.get());
  }

  public static void injectDeviceDetailStoreManager(AzdomeSettingsActivity instance,
      DeviceDetailStoreManager deviceDetailStoreManager) {
    // Plain assignment with no null check; a later call overwrites the earlier value.
    instance.deviceDetailStoreManager = deviceDetailStoreManager;
  }

  public static void injectLogHelper(AzdomeSettingsActivity instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }
}
