/*
 * Builds F12F32SettingsViewModel instances for Dagger. get() pulls a repository from its provider
 * and passes it to the view model's constructor through newInstance.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.view_model;

import com.garletro.cpdashcam.data.repository_f12f32.F12F32SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class F12F32SettingsViewModel_Factory implements Factory<F12F32SettingsViewModel> {
  private final Provider<F12F32SettingsRepository> f12f32SettingsRepositoryProvider;

  public F12F32SettingsViewModel_Factory(
      Provider<F12F32SettingsRepository> f12f32SettingsRepositoryProvider) {
    this.f12f32SettingsRepositoryProvider = f12f32SettingsRepositoryProvider;
  }

  @Override
  public F12F32SettingsViewModel get() {
    // The repository is resolved again on every call, and each call returns a new view model
    // object.
    return newInstance(f12f32SettingsRepositoryProvider.get());
  }

  public static F12F32SettingsViewModel_Factory create(
      Provider<F12F32SettingsRepository> f12f32SettingsRepositoryProvider) {
    return new F12F32SettingsViewModel_Factory(f12f32SettingsRepositoryProvider);
  }

  /**
   * A component can call this to pass in a repository it already holds, without going through a
   * Provider.
   */
  public static F12F32SettingsViewModel newInstance(F12F32SettingsRepository f12f32SettingsRepository) {
    return new F12F32SettingsViewModel(f12f32SettingsRepository);
  }
}
