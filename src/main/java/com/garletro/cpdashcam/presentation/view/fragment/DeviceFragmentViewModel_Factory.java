/*
 * Builds DeviceFragmentViewModel instances for Dagger. get() takes a DeviceListRepository from its
 * provider and passes it to the constructor through newInstance.
 */
package com.garletro.cpdashcam.presentation.view.fragment;

import com.garletro.cpdashcam.data.repository.DeviceListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceFragmentViewModel_Factory implements Factory<DeviceFragmentViewModel> {
  private final Provider<DeviceListRepository> deviceListRepositoryProvider;

  public DeviceFragmentViewModel_Factory(
      Provider<DeviceListRepository> deviceListRepositoryProvider) {
    this.deviceListRepositoryProvider = deviceListRepositoryProvider;
  }

  @Override
  public DeviceFragmentViewModel get() {
    // The repository is fetched anew on each call, and each call returns a separate view model
    // object.
    return newInstance(deviceListRepositoryProvider.get());
  }

  public static DeviceFragmentViewModel_Factory create(
      Provider<DeviceListRepository> deviceListRepositoryProvider) {
    return new DeviceFragmentViewModel_Factory(deviceListRepositoryProvider);
  }

  public static DeviceFragmentViewModel newInstance(DeviceListRepository deviceListRepository) {
    return new DeviceFragmentViewModel(deviceListRepository);
  }
}
