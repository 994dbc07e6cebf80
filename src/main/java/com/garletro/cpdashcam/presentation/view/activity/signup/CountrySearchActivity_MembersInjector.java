/*
 * Sets the single DataStoreManager field of a CountrySearchActivity. injectMembers takes one value
 * from the provider given at construction and passes it to the static setter, which assigns the
 * field directly.
 */
package com.garletro.cpdashcam.presentation.view.activity.signup;

import com.garletro.cpdashcam.data.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountrySearchActivity_MembersInjector implements MembersInjector<CountrySearchActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public CountrySearchActivity_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<CountrySearchActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new CountrySearchActivity_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(CountrySearchActivity instance) {
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * The setter writes whatever it is handed, null included, and can be used without an injector
   * instance.
   */
  public static void injectDataStoreManager(CountrySearchActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
