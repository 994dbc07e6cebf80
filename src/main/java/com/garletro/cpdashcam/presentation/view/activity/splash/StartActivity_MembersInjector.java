/*
 * Fills a StartActivity's logHelper and dataStoreManager fields by assigning them directly, using
 * values drawn from two Providers kept since construction. injectMembers asks each provider for a
 * value once per call, the logger first and the data store second, and passes each value to its
 * static setter. The setters can also be called on their own with values obtained elsewhere, so a
 * caller can inject one field without touching the other.
 */
package com.garletro.cpdashcam.presentation.view.activity.splash;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<LogHelper> logHelperProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public StartActivity_MembersInjector(Provider<LogHelper> logHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.logHelperProvider = logHelperProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<StartActivity> create(Provider<LogHelper> logHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new StartActivity_MembersInjector(logHelperProvider, dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // The fields are set one at a time, so if the second provider throws, logHelper has already
    // been assigned and dataStoreManager is left as it was.
    injectLogHelper(instance, logHelperProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectLogHelper(StartActivity instance, LogHelper logHelper) {
    // Plain field assignment from another class needs the field to be non-private in
    // StartActivity, so making it private would stop this from compiling.
    instance.logHelper = logHelper;
  }

  public static void injectDataStoreManager(StartActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
