/*
 * Builds SettingViewModel instances on request. Each get takes a SettingRepository from the
 * provider stored at construction and passes it to the view model's constructor through
 * newInstance.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings;

import com.garletro.cpdashcam.data.repository.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public SettingViewModel_Factory(Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  /**
   * Nothing is cached here, so each get call asks the provider again and constructs a new
   * SettingViewModel.
   */
  @Override
  public SettingViewModel get() {
    return newInstance(settingRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new SettingViewModel_Factory(settingRepositoryProvider);
  }

  public static SettingViewModel newInstance(SettingRepository settingRepository) {
    return new SettingViewModel(settingRepository);
  }
}
