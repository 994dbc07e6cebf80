/*
 * Fills the three injected fields of a DeviceFragment from Dagger providers: dataStoreManager,
 * deviceDetailStoreManager and logHelper. injectMembers resolves each provider and passes the
 * value to a static setter that writes the field directly. The setters can also be called one at a
 * time by a component that already holds the values.
 */
package com.garletro.cpdashcam.presentation.view.fragment;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceFragment_MembersInjector implements MembersInjector<DeviceFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider;

  private final Provider<LogHelper> logHelperProvider;

  public DeviceFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.deviceDetailStoreManagerProvider = deviceDetailStoreManagerProvider;
    this.logHelperProvider = logHelperProvider;
  }

  public static MembersInjector<DeviceFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    return new DeviceFragment_MembersInjector(dataStoreManagerProvider, deviceDetailStoreManagerProvider, logHelperProvider);
  }

  @Override
  public void injectMembers(DeviceFragment instance) {
    // Providers are queried in this order. If one get() throws, the fields already written keep
    // their values and the later ones stay unset.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectDeviceDetailStoreManager(instance, deviceDetailStoreManagerProvider.get());
    injectLogHelper(instance, logHelperProvider.get());
  }

  /**
   * Writes the field from outside the fragment class, which requires package-level visibility of
   * dataStoreManager.
   */
  public static void injectDataStoreManager(DeviceFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectDeviceDetailStoreManager(DeviceFragment instance,
      DeviceDetailStoreManager deviceDetailStoreManager) {
    instance.deviceDetailStoreManager = deviceDetailStoreManager;
  }

  public static void injectLogHelper(DeviceFragment instance, LogHelper logHelper) {
    // Assigns without a null check, so whatever the provider returned, null included, ends up in
    // the field.
    instance.logHelper = logHelper;
  }
}
