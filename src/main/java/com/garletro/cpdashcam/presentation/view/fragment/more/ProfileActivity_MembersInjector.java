/*
 * Fills ProfileActivity's data store manager and log helper fields. injectMembers takes one value
 * from each provider and passes it to the matching static setter, which writes the field directly
 * without checking it.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<LogHelper> logHelperProvider;

  public ProfileActivity_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.logHelperProvider = logHelperProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    return new ProfileActivity_MembersInjector(dataStoreManagerProvider, logHelperProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // The data store manager is set before the log helper, and both come fresh from their
    // providers on each call.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectLogHelper(instance, logHelperProvider.get());
  }

  public static void injectDataStoreManager(ProfileActivity instance,
      DataStoreManager dataStoreManager) {
    // This write needs the field to be non-private and in this package, and a null argument is
    // stored as is.
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectLogHelper(ProfileActivity instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }
}
