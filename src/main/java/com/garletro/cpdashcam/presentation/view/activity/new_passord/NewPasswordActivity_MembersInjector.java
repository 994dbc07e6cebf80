/*
 * Fills the dataStoreManager field of a NewPasswordActivity from a DataStoreManager Provider under
 * Dagger's MembersInjector contract; create and the constructor only store the provider, so no
 * value is fetched until injection runs.
 */
package com.garletro.cpdashcam.presentation.view.activity.new_passord;

import com.garletro.cpdashcam.data.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPasswordActivity_MembersInjector implements MembersInjector<NewPasswordActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public NewPasswordActivity_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<NewPasswordActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new NewPasswordActivity_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(NewPasswordActivity instance) {
    // Calls get on the provider at each injection, then delegates to the static setter, which
    // callers may also use with a ready value.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectDataStoreManager(NewPasswordActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
