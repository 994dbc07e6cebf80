/*
 * Gives the activity its data store manager and logger. injectMembers asks each provider for one
 * value and passes it to a static setter that assigns the matching activity field. The setters can
 * be called alone when the values are already built. Since they assign from another class, the
 * target fields cannot be private.
 */
package com.garletro.cpdashcam.presentation.view.activity.login;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<LogHelper> logHelperProvider;

  public LoginActivity_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.logHelperProvider = logHelperProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider, Provider<LogHelper> logHelperProvider) {
    return new LoginActivity_MembersInjector(dataStoreManagerProvider, logHelperProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The data store manager is set before the logger. Both providers are queried on every
    // injection rather than once per injector.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectLogHelper(instance, logHelperProvider.get());
  }

  public static void injectDataStoreManager(LoginActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectLogHelper(LoginActivity instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }
}
