/*
 * Fills three fields of an AboutActivity (a DataStoreManager, a DeviceDetailStoreManager and a
 * LogHelper) from providers passed to the constructor. injectMembers pulls one object from each
 * provider in that order and hands it to a matching static setter, each of which writes a single
 * field on the activity. The setters can also be called on their own with objects already in hand,
 * which bypasses the providers.
 */
package com.garletro.cpdashcam.presentation.view.activity.about;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider;

  private final Provider<LogHelper> logHelperProvider;

  public AboutActivity_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.deviceDetailStoreManagerProvider = deviceDetailStoreManagerProvider;
    this.logHelperProvider = logHelperProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    return new AboutActivity_MembersInjector(dataStoreManagerProvider, deviceDetailStoreManagerProvider, logHelperProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // get() is called on every injection, so whether the activity shares these objects with other
    // screens depends on how each provider scopes what it returns.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectDeviceDetailStoreManager(instance, deviceDetailStoreManagerProvider.get());
    injectLogHelper(instance, logHelperProvider.get());
  }

  public static void injectDataStoreManager(AboutActivity instance, DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  /**
   * Plain assignment: calling it again replaces the earlier value, and a null argument is stored
   * without any check.
   */
  public static void injectDeviceDetailStoreManager(AboutActivity instance,
      DeviceDetailStoreManager deviceDetailStoreManager) {
    instance.deviceDetailStoreManager = deviceDetailStoreManager;
  }

  public static void injectLogHelper(AboutActivity instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }
}
