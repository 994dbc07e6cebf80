/*
 * Dagger factory that wraps a DataStoreManager provider and builds a DataStoreRepository around
 * the manager obtained on each get call.
 */
package com.garletro.cpdashcam.data.datastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreRepository_Factory implements Factory<DataStoreRepository> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public DataStoreRepository_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public DataStoreRepository get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static DataStoreRepository_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new DataStoreRepository_Factory(dataStoreManagerProvider);
  }

  /**
   * Static route for callers that already hold a manager; it calls the constructor directly and
   * returns a new repository each time.
   */
  public static DataStoreRepository newInstance(DataStoreManager dataStoreManager) {
    return new DataStoreRepository(dataStoreManager);
  }
}
