/*
 * Builds StorageViewModel instances for Dagger by pulling a StorageRepository from a stored
 * Provider. Through get, each call constructs a new view model, while the static newInstance does
 * the same from a repository the caller already holds.
 */
package com.garletro.cpdashcam.presentation.view.activity.storage;

import com.garletro.cpdashcam.data.repository.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageViewModel_Factory implements Factory<StorageViewModel> {
  private final Provider<StorageRepository> storageRepositoryProvider;

  public StorageViewModel_Factory(Provider<StorageRepository> storageRepositoryProvider) {
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public StorageViewModel get() {
    // The repository is fetched at each get, not once at construction, so the provider's own
    // scoping decides whether view models share it.
    return newInstance(storageRepositoryProvider.get());
  }

  public static StorageViewModel_Factory create(
      Provider<StorageRepository> storageRepositoryProvider) {
    return new StorageViewModel_Factory(storageRepositoryProvider);
  }

  public static StorageViewModel newInstance(StorageRepository storageRepository) {
    return new StorageViewModel(storageRepository);
  }
}
