/*
 * Sets a StorageActivity's logHelper field from a Provider held since construction. injectMembers
 * takes one value from the provider per call and hands it to the static setter, which can also be
 * used directly with a logger obtained elsewhere.
 */
package com.garletro.cpdashcam.presentation.view.activity.storage;

import com.garletro.cpdashcam.common.logger.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StorageActivity_MembersInjector implements MembersInjector<StorageActivity> {
  private final Provider<LogHelper> logHelperProvider;

  public StorageActivity_MembersInjector(Provider<LogHelper> logHelperProvider) {
    this.logHelperProvider = logHelperProvider;
  }

  public static MembersInjector<StorageActivity> create(Provider<LogHelper> logHelperProvider) {
    return new StorageActivity_MembersInjector(logHelperProvider);
  }

  @Override
  public void injectMembers(StorageActivity instance) {
    // A new value is requested on each injection, so whether activities share one logger depends
    // on how the provider was bound.
    injectLogHelper(instance, logHelperProvider.get());
  }

  public static void injectLogHelper(StorageActivity instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }
}
