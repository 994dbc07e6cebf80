/*
 * Dagger factory creating DataStoreViewModel objects, each holding a DataStoreRepository fetched
 * from the provider at the moment get runs.
 */
package com.garletro.cpdashcam.data.datastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreViewModel_Factory implements Factory<DataStoreViewModel> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public DataStoreViewModel_Factory(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public DataStoreViewModel get() {
    // A new view model is built on each call; any reuse comes from whatever keeps the result.
    return newInstance(dataStoreRepositoryProvider.get());
  }

  public static DataStoreViewModel_Factory create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new DataStoreViewModel_Factory(dataStoreRepositoryProvider);
  }

  public static DataStoreViewModel newInstance(DataStoreRepository dataStoreRepository) {
    return new DataStoreViewModel(dataStoreRepository);
  }
}
