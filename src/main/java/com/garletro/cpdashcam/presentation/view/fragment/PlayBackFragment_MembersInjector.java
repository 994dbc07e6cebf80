/*
 * Fills the four injected fields of a PlayBackFragment from Dagger providers: dataStoreManager,
 * gpsDataObject, deviceDetailStoreManager and logHelper. injectMembers resolves each provider in
 * turn and passes the value to a static setter that assigns the fragment's field directly. A
 * component can also call the setters on their own when it already holds the values.
 */
package com.garletro.cpdashcam.presentation.view.fragment;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager;
import com.garletro.cpdashcam.data.gps_data.GPSData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayBackFragment_MembersInjector implements MembersInjector<PlayBackFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  /**
   * Source of the GPSData object. The provider binding, not this class, decides whether playback
   * screens share one instance.
   */
  private final Provider<GPSData> gpsDataObjectProvider;

  private final Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider;

  private final Provider<LogHelper> logHelperProvider;

  public PlayBackFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<GPSData> gpsDataObjectProvider,
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.gpsDataObjectProvider = gpsDataObjectProvider;
    this.deviceDetailStoreManagerProvider = deviceDetailStoreManagerProvider;
    this.logHelperProvider = logHelperProvider;
  }

  public static MembersInjector<PlayBackFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<GPSData> gpsDataObjectProvider,
      Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    return new PlayBackFragment_MembersInjector(dataStoreManagerProvider, gpsDataObjectProvider, deviceDetailStoreManagerProvider, logHelperProvider);
  }

  @Override
  public void injectMembers(PlayBackFragment instance) {
    // Fields are filled in this fixed order. If one provider throws, the earlier fields are
    // already written and the later ones stay unset.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectGpsDataObject(instance, gpsDataObjectProvider.get());
    injectDeviceDetailStoreManager(instance, deviceDetailStoreManagerProvider.get());
    injectLogHelper(instance, logHelperProvider.get());
  }

  public static void injectDataStoreManager(PlayBackFragment instance,
      DataStoreManager dataStoreManager) {
    // The assignment reaches into the fragment from outside its class, so the field needs
    // package-level visibility.
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectGpsDataObject(PlayBackFragment instance, GPSData gpsDataObject) {
    // The value is stored as received, with no null check or copy made here.
    instance.gpsDataObject = gpsDataObject;
  }

  public static void injectDeviceDetailStoreManager(PlayBackFragment instance,
      DeviceDetailStoreManager deviceDetailStoreManager) {
    instance.deviceDetailStoreManager = deviceDetailStoreManager;
  }

  public static void injectLogHelper(PlayBackFragment instance, LogHelper logHelper) {
    // Last field set. After this returns, all four fields hold whatever their providers returned.
    instance.logHelper = logHelper;
  }
}
