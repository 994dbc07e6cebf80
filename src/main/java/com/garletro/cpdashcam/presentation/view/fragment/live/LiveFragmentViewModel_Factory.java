/*
 * Dagger factory that builds a LiveFragmentViewModel from three providers: a live-screen
 * repository, a device manager and an F12F32 settings repository. create stores the providers. get
 * pulls a value from each provider on every call and passes them to newInstance, which calls the
 * view model's constructor directly.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live;

import com.garletro.cpdashcam.data.managers.DeviceManager;
import com.garletro.cpdashcam.data.repository.LiveScreenRepository;
import com.garletro.cpdashcam.data.repository_f12f32.F12F32SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveFragmentViewModel_Factory implements Factory<LiveFragmentViewModel> {
  private final Provider<LiveScreenRepository> liveScreenRepositoryProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<F12F32SettingsRepository> f12f32SettingsRepositoryProvider;

  public LiveFragmentViewModel_Factory(
      Provider<LiveScreenRepository> liveScreenRepositoryProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<F12F32SettingsRepository> f12f32SettingsRepositoryProvider) {
    this.liveScreenRepositoryProvider = liveScreenRepositoryProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.f12f32SettingsRepositoryProvider = f12f32SettingsRepositoryProvider;
  }

  @Override
  public LiveFragmentViewModel get() {
    // Every get() asks each provider again, so whether instances are shared depends on each
    // provider's own scoping. Arguments are passed in constructor order.
    return newInstance(liveScreenRepositoryProvider.get(), deviceManagerProvider.get(), f12f32SettingsRepositoryProvider.get());
  }

  public static LiveFragmentViewModel_Factory create(
      Provider<LiveScreenRepository> liveScreenRepositoryProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<F12F32SettingsRepository> f12f32SettingsRepositoryProvider) {
    return new LiveFragmentViewModel_Factory(liveScreenRepositoryProvider, deviceManagerProvider, f12f32SettingsRepositoryProvider);
  }

  /**
   * Static entry point that skips the providers, so callers can pass the three dependencies in
   * directly.
   */
  public static LiveFragmentViewModel newInstance(LiveScreenRepository liveScreenRepository,
      DeviceManager deviceManager, F12F32SettingsRepository f12f32SettingsRepository) {
    return new LiveFragmentViewModel(liveScreenRepository, deviceManager, f12f32SettingsRepository);
  }
}
