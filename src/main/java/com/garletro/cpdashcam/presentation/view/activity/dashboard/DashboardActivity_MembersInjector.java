/*
 * Fills the logHelper and dataStoreManager fields of a DashboardActivity from two providers.
 * injectMembers reads each provider and hands the value to a static setter per field, and those
 * setters can also be called directly with a ready value. create only wraps the providers in a new
 * injector.
 */
package com.garletro.cpdashcam.presentation.view.activity.dashboard;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<LogHelper> logHelperProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public DashboardActivity_MembersInjector(Provider<LogHelper> logHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.logHelperProvider = logHelperProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<DashboardActivity> create(Provider<LogHelper> logHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new DashboardActivity_MembersInjector(logHelperProvider, dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // Fields are set one after the other, log helper first, so a provider that throws leaves the
    // later field unset.
    injectLogHelper(instance, logHelperProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectLogHelper(DashboardActivity instance, LogHelper logHelper) {
    // Plain field write from the same package, so logHelper cannot be private in
    // DashboardActivity.
    instance.logHelper = logHelper;
  }

  public static void injectDataStoreManager(DashboardActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
