/*
 * Dagger members injector for PlayBackNewFragmentKotlin. It holds one provider per injected field,
 * and injectMembers pulls a value from each provider and assigns it straight to the matching field
 * on the fragment. The static inject methods let a caller set a single field without an injector
 * instance.
 */
package com.garletro.cpdashcam.presentation.view.fragment.widget;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;
import com.garletro.cpdashcam.data.gps_data.GPSData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayBackNewFragmentKotlin_MembersInjector implements MembersInjector<PlayBackNewFragmentKotlin> {
  private final Provider<LogHelper> logHelperProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<GPSData> gpsDataObjectProvider;

  public PlayBackNewFragmentKotlin_MembersInjector(Provider<LogHelper> logHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider, Provider<GPSData> gpsDataObjectProvider) {
    this.logHelperProvider = logHelperProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.gpsDataObjectProvider = gpsDataObjectProvider;
  }

  /**
   * Factory used in place of the constructor. It only stores the three providers and resolves
   * nothing yet.
   */
  public static MembersInjector<PlayBackNewFragmentKotlin> create(
      Provider<LogHelper> logHelperProvider, Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<GPSData> gpsDataObjectProvider) {
    return new PlayBackNewFragmentKotlin_MembersInjector(logHelperProvider, dataStoreManagerProvider, gpsDataObjectProvider);
  }

  @Override
  public void injectMembers(PlayBackNewFragmentKotlin instance) {
    // Fields are filled in a fixed order: log helper, then data store, then GPS data. Each get()
    // may return a new or a shared instance, depending on how the provider is bound.
    injectLogHelper(instance, logHelperProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectGpsDataObject(instance, gpsDataObjectProvider.get());
  }

  public static void injectLogHelper(PlayBackNewFragmentKotlin instance, LogHelper logHelper) {
    // These are plain field writes, so the fragment's fields must be reachable from this class in
    // the same package.
    instance.logHelper = logHelper;
  }

  public static void injectDataStoreManager(PlayBackNewFragmentKotlin instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectGpsDataObject(PlayBackNewFragmentKotlin instance, GPSData gpsDataObject) {
    instance.gpsDataObject = gpsDataObject;
  }
}
