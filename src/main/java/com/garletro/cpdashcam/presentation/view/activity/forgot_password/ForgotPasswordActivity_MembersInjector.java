/*
 * Sets a logger and a data store manager on the activity. injectMembers takes one value from each
 * provider and passes it to a static helper that assigns the activity field directly. The helpers
 * can also be used alone with ready values. Because they write the fields from outside the
 * activity, those fields cannot be private.
 */
package com.garletro.cpdashcam.presentation.view.activity.forgot_password;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<LogHelper> logHelperProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public ForgotPasswordActivity_MembersInjector(Provider<LogHelper> logHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.logHelperProvider = logHelperProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<LogHelper> logHelperProvider, Provider<DataStoreManager> dataStoreManagerProvider) {
    return new ForgotPasswordActivity_MembersInjector(logHelperProvider, dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // The logger is assigned before the data store manager. Each provider is asked once per
    // injection, so instance sharing follows the provider's scope.
    injectLogHelper(instance, logHelperProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectLogHelper(ForgotPasswordActivity instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }

  public static void injectDataStoreManager(ForgotPasswordActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
