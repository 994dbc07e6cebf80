/*
 * Fills a WifiSettingActivity's dataStoreManager and logHelper fields by direct assignment, using
 * two Providers stored at construction. injectMembers takes one value from each provider per call,
 * the data store first and the logger second, and passes each to its static setter. The setters
 * are also public for callers that already hold the values, so either field can be set on its own.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiSettingActivity_MembersInjector implements MembersInjector<WifiSettingActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<LogHelper> logHelperProvider;

  public WifiSettingActivity_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.logHelperProvider = logHelperProvider;
  }

  public static MembersInjector<WifiSettingActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider, Provider<LogHelper> logHelperProvider) {
    return new WifiSettingActivity_MembersInjector(dataStoreManagerProvider, logHelperProvider);
  }

  @Override
  public void injectMembers(WifiSettingActivity instance) {
    // The fields are set in sequence, so an exception from the logger provider leaves
    // dataStoreManager already assigned while logHelper stays as it was.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectLogHelper(instance, logHelperProvider.get());
  }

  public static void injectDataStoreManager(WifiSettingActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  /**
   * Direct assignment needs logHelper to be non-private in WifiSettingActivity, and the same holds
   * for dataStoreManager.
   */
  public static void injectLogHelper(WifiSettingActivity instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }
}
