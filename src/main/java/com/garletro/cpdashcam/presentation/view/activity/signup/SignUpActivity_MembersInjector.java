/*
 * Fills two fields of a SignUpActivity, a DataStoreManager and a LogHelper, from providers stored
 * at construction. injectMembers asks each provider in that order and passes each result to a
 * static setter. Each setter assigns the activity's field directly.
 */
package com.garletro.cpdashcam.presentation.view.activity.signup;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<LogHelper> logHelperProvider;

  public SignUpActivity_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.logHelperProvider = logHelperProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider, Provider<LogHelper> logHelperProvider) {
    return new SignUpActivity_MembersInjector(dataStoreManagerProvider, logHelperProvider);
  }

  /**
   * Each call asks both providers again, so injecting one activity twice overwrites both fields
   * with the providers' current results.
   */
  @Override
  public void injectMembers(SignUpActivity instance) {
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectLogHelper(instance, logHelperProvider.get());
  }

  /**
   * Each static setter writes one field from the value it receives, null included, without any
   * check. It needs no injector instance.
   */
  public static void injectDataStoreManager(SignUpActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectLogHelper(SignUpActivity instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }
}
