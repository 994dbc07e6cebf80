/*
 * Fills three fields of a ParkingModeActivity: a DataStoreManager, a DeviceDetailStoreManager and
 * a LogHelper. The values come from providers stored at construction. injectMembers asks each
 * provider in that order and passes each result to a static setter. Each setter writes the
 * activity's field directly, so those fields must be visible from this package.
 */
package com.garletro.cpdashcam.presentation.view.activity.parking_mode;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingModeActivity_MembersInjector implements MembersInjector<ParkingModeActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider;

  private final Provider<LogHelper> logHelperProvider;

  public ParkingModeActivity_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.deviceDetailStoreManagerProvider = deviceDetailStoreManagerProvider;
    this.logHelperProvider = logHelperProvider;
  }

  public static MembersInjector<ParkingModeActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    return new ParkingModeActivity_MembersInjector(dataStoreManagerProvider, deviceDetailStoreManagerProvider, logHelperProvider);
  }

  /**
   * Each call asks every provider again, so the fields get whatever each provider returns at that
   * moment. Calling it twice on one activity overwrites all three fields.
   */
  @Override
  public void injectMembers(ParkingModeActivity instance) {
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectDeviceDetailStoreManager(instance, deviceDetailStoreManagerProvider.get());
    injectLogHelper(instance, logHelperProvider.get());
  }

  /**
   * Each static setter assigns one field from the value it is handed, null included. It does no
   * check and needs no injector instance, so a caller can set a field without going through the
   * providers.
   */
  public static void injectDataStoreManager(ParkingModeActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectDeviceDetailStoreManager(ParkingModeActivity instance,
      DeviceDetailStoreManager deviceDetailStoreManager) {
    instance.deviceDetailStoreManager = deviceDetailStoreManager;
  }

  public static void injectLogHelper(ParkingModeActivity instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }
}
