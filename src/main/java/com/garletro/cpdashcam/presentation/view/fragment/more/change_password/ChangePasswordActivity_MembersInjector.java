/*
 * Sets the DataStoreManager field on an existing ChangePasswordActivity for Dagger's
 * MembersInjector contract. The provider kept at construction is asked for a value on each
 * injectMembers call, and that value goes to the static setter.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more.change_password;

import com.garletro.cpdashcam.data.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public ChangePasswordActivity_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new ChangePasswordActivity_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectDataStoreManager(ChangePasswordActivity instance,
      DataStoreManager dataStoreManager) {
    // Writes the field directly, so the field must stay non-private and visible within this
    // package.
    instance.dataStoreManager = dataStoreManager;
  }
}
