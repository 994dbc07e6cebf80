/*
 * Fills three fields of an AddNewDeviceActivity (a DeviceDetailStoreManager, a LogHelper and a
 * DataStoreManager) from providers handed to the constructor. injectMembers takes one object from
 * each provider and passes it to a matching static setter that writes one field on the activity.
 * Each setter can also be called alone with an object already in hand, which skips the provider
 * entirely.
 */
package com.garletro.cpdashcam.presentation.view.activity.add_new_device;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewDeviceActivity_MembersInjector implements MembersInjector<AddNewDeviceActivity> {
  private final Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public AddNewDeviceActivity_MembersInjector(
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider,
      Provider<LogHelper> logHelperProvider, Provider<DataStoreManager> dataStoreManagerProvider) {
    this.deviceDetailStoreManagerProvider = deviceDetailStoreManagerProvider;
    this.logHelperProvider = logHelperProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<AddNewDeviceActivity> create(
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider,
      Provider<LogHelper> logHelperProvider, Provider<DataStoreManager> dataStoreManagerProvider) {
    return new AddNewDeviceActivity_MembersInjector(deviceDetailStoreManagerProvider, logHelperProvider, dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(AddNewDeviceActivity instance) {
    // Providers are read in field order, device details first, so a provider whose get() has side
    // effects sees them run in that sequence.
    injectDeviceDetailStoreManager(instance, deviceDetailStoreManagerProvider.get());
    injectLogHelper(instance, logHelperProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectDeviceDetailStoreManager(AddNewDeviceActivity instance,
      DeviceDetailStoreManager deviceDetailStoreManager) {
    instance.deviceDetailStoreManager = deviceDetailStoreManager;
  }

  public static void injectLogHelper(AddNewDeviceActivity instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }

  /**
   * Plain assignment: calling it again replaces the earlier DataStoreManager, and null is stored
   * unchecked.
   */
  public static void injectDataStoreManager(AddNewDeviceActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
