/*
 * Builds DashboardActivityViewModel for Dagger from two repository providers kept as fields. get
 * asks each provider for a repository and passes both to newInstance, which calls the constructor.
 * create just wraps the providers in a new factory, so unlike the no-argument factories here there
 * is no shared instance.
 */
package com.garletro.cpdashcam.presentation.view.activity.dashboard;

import com.garletro.cpdashcam.data.repository.DeviceListRepository;
import com.garletro.cpdashcam.data.repository.LiveScreenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardActivityViewModel_Factory implements Factory<DashboardActivityViewModel> {
  private final Provider<LiveScreenRepository> liveScreenRepositoryProvider;

  private final Provider<DeviceListRepository> deviceListRepositoryProvider;

  public DashboardActivityViewModel_Factory(
      Provider<LiveScreenRepository> liveScreenRepositoryProvider,
      Provider<DeviceListRepository> deviceListRepositoryProvider) {
    this.liveScreenRepositoryProvider = liveScreenRepositoryProvider;
    this.deviceListRepositoryProvider = deviceListRepositoryProvider;
  }

  @Override
  public DashboardActivityViewModel get() {
    // Both providers are read on every get, live screen first and then device list; whether a call
    // yields a fresh or a shared repository depends on that provider's own behaviour.
    return newInstance(liveScreenRepositoryProvider.get(), deviceListRepositoryProvider.get());
  }

  public static DashboardActivityViewModel_Factory create(
      Provider<LiveScreenRepository> liveScreenRepositoryProvider,
      Provider<DeviceListRepository> deviceListRepositoryProvider) {
    return new DashboardActivityViewModel_Factory(liveScreenRepositoryProvider, deviceListRepositoryProvider);
  }

  public static DashboardActivityViewModel newInstance(LiveScreenRepository liveScreenRepository,
      DeviceListRepository deviceListRepository) {
    return new DashboardActivityViewModel(liveScreenRepository, deviceListRepository);
  }
}
