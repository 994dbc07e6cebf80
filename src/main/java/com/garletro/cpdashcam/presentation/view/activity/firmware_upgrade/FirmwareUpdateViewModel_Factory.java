/*
 * Builds the view model by taking a setting repository from its provider on every get call and
 * passing it to the constructor.
 */
package com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade;

import com.garletro.cpdashcam.data.repository.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareUpdateViewModel_Factory implements Factory<FirmwareUpdateViewModel> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public FirmwareUpdateViewModel_Factory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public FirmwareUpdateViewModel get() {
    // Nothing is cached here, so each call creates a new view model around whatever repository the
    // provider returns at that moment.
    return newInstance(settingRepositoryProvider.get());
  }

  public static FirmwareUpdateViewModel_Factory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new FirmwareUpdateViewModel_Factory(settingRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model without going through a
   * provider.
   */
  public static FirmwareUpdateViewModel newInstance(SettingRepository settingRepository) {
    return new FirmwareUpdateViewModel(settingRepository);
  }
}
