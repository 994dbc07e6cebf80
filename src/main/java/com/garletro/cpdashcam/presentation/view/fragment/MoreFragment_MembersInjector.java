/*
 * Fills the two injected fields of a MoreFragment, dataStoreManager and logHelper, from Dagger
 * providers. injectMembers resolves both providers in order and hands the values to static setters
 * that write the fields directly.
 */
package com.garletro.cpdashcam.presentation.view.fragment;

import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<LogHelper> logHelperProvider;

  public MoreFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.logHelperProvider = logHelperProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<LogHelper> logHelperProvider) {
    return new MoreFragment_MembersInjector(dataStoreManagerProvider, logHelperProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // Each injection resolves the providers again, so the provider's scope decides whether
    // instances are shared between fragments. If the first get() throws, logHelper is never set.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectLogHelper(instance, logHelperProvider.get());
  }

  public static void injectDataStoreManager(MoreFragment instance,
      DataStoreManager dataStoreManager) {
    // The fragment field is written from this class, so it cannot be private.
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectLogHelper(MoreFragment instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }
}
