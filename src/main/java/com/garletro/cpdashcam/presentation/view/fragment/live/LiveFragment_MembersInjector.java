/*
 * Fills LiveFragment's injectable fields from four providers: device manager, log helper, data
 * store manager and device-detail store manager. create builds the injector from the providers.
 * injectMembers takes one value from each provider and writes it into the fragment through static
 * per-field setters, and those setters can also be called on their own.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager;
import com.garletro.cpdashcam.data.managers.DeviceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
  /**
   * Holds providers rather than values, so each injectMembers call fetches instances at the time
   * of injection.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider;

  public LiveFragment_MembersInjector(Provider<DeviceManager> deviceManagerProvider,
      Provider<LogHelper> logHelperProvider, Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.logHelperProvider = logHelperProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.deviceDetailStoreManagerProvider = deviceDetailStoreManagerProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on the interface and not on
   * this class.
   */
  public static MembersInjector<LiveFragment> create(
      Provider<DeviceManager> deviceManagerProvider, Provider<LogHelper> logHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider) {
    return new LiveFragment_MembersInjector(deviceManagerProvider, logHelperProvider, dataStoreManagerProvider, deviceDetailStoreManagerProvider);
  }

  @Override
  public void injectMembers(LiveFragment instance) {
    // Each assignment is a plain field write with no null check, so a null from a provider leaves
    // that field null.
    injectDeviceManager(instance, deviceManagerProvider.get());
    injectLogHelper(instance, logHelperProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectDeviceDetailStoreManager(instance, deviceDetailStoreManagerProvider.get());
  }

  public static void injectDeviceManager(LiveFragment instance, DeviceManager deviceManager) {
    // This direct write needs the fragment's field to be non-private and visible from this
    // package.
    instance.deviceManager = deviceManager;
  }

  public static void injectLogHelper(LiveFragment instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }

  public static void injectDataStoreManager(LiveFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectDeviceDetailStoreManager(LiveFragment instance,
      DeviceDetailStoreManager deviceDetailStoreManager) {
    instance.deviceDetailStoreManager = deviceDetailStoreManager;
  }
}
