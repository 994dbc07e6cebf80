/*
 * Builds WiFiSettingViewModel instances for Dagger from a stored Provider of
 * WiFiSettingRepository. Each get fetches a repository and constructs a new view model through the
 * static newInstance, which can also be called with a repository already in hand.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting;

import com.garletro.cpdashcam.data.repository.WiFiSettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WiFiSettingViewModel_Factory implements Factory<WiFiSettingViewModel> {
  private final Provider<WiFiSettingRepository> wiFiSettingRepositoryProvider;

  public WiFiSettingViewModel_Factory(
      Provider<WiFiSettingRepository> wiFiSettingRepositoryProvider) {
    this.wiFiSettingRepositoryProvider = wiFiSettingRepositoryProvider;
  }

  @Override
  public WiFiSettingViewModel get() {
    // There is no caching here, so two calls give two distinct view models even when the provider
    // returns the same repository both times.
    return newInstance(wiFiSettingRepositoryProvider.get());
  }

  public static WiFiSettingViewModel_Factory create(
      Provider<WiFiSettingRepository> wiFiSettingRepositoryProvider) {
    return new WiFiSettingViewModel_Factory(wiFiSettingRepositoryProvider);
  }

  /**
   * Bypasses the provider completely, which lets a caller build a view model with a repository of
   * its own choosing.
   */
  public static WiFiSettingViewModel newInstance(WiFiSettingRepository wiFiSettingRepository) {
    return new WiFiSettingViewModel(wiFiSettingRepository);
  }
}
