/*
 * Fills the activity's two dependency fields from providers. injectMembers takes one value from
 * each provider and passes it to a static setter, which assigns the activity field directly. The
 * setters can also be called alone with values already at hand. Because they write the fields from
 * outside the activity, those fields cannot be private.
 */
package com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade;

import com.garletro.cpdashcam.data.datastore.DataStoreManager;
import com.garletro.cpdashcam.data.managers.DeviceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmwareUpdateActivity_MembersInjector implements MembersInjector<FirmwareUpdateActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public FirmwareUpdateActivity_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  public static MembersInjector<FirmwareUpdateActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new FirmwareUpdateActivity_MembersInjector(dataStoreManagerProvider, deviceManagerProvider);
  }

  @Override
  public void injectMembers(FirmwareUpdateActivity instance) {
    // Each injection queries both providers anew, so whether activities share one manager depends
    // on the provider's scope. The data store manager is assigned before the device manager.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
  }

  public static void injectDataStoreManager(FirmwareUpdateActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectDeviceManager(FirmwareUpdateActivity instance,
      DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }
}
