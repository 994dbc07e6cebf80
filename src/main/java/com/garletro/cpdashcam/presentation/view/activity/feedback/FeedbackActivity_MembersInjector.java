/*
 * Fills the logHelper and dataStoreManager fields of a FeedbackActivity from two providers.
 * injectMembers reads each provider and passes the value to a static setter per field, and those
 * setters also accept values supplied directly. create only wraps the providers in a new injector.
 */
package com.garletro.cpdashcam.presentation.view.activity.feedback;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<LogHelper> logHelperProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public FeedbackActivity_MembersInjector(Provider<LogHelper> logHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.logHelperProvider = logHelperProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<FeedbackActivity> create(Provider<LogHelper> logHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new FeedbackActivity_MembersInjector(logHelperProvider, dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // Log helper is set before the data store manager, so if the first provider throws the second
    // field stays unset.
    injectLogHelper(instance, logHelperProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectLogHelper(FeedbackActivity instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }

  public static void injectDataStoreManager(FeedbackActivity instance,
      DataStoreManager dataStoreManager) {
    // Plain field write from the same package, so dataStoreManager cannot be private in
    // FeedbackActivity.
    instance.dataStoreManager = dataStoreManager;
  }
}
