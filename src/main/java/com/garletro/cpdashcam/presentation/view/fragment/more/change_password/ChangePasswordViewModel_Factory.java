/*
 * Builds ChangePasswordViewModel instances for Dagger. Each get call takes a NewPasswordRepository
 * from the stored provider and hands it to the constructor. The static create and newInstance
 * methods let other wiring build the factory or the view model without an existing factory
 * instance.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more.change_password;

import com.garletro.cpdashcam.data.repository.NewPasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<NewPasswordRepository> newPasswordRepositoryProvider;

  public ChangePasswordViewModel_Factory(
      Provider<NewPasswordRepository> newPasswordRepositoryProvider) {
    this.newPasswordRepositoryProvider = newPasswordRepositoryProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Nothing is cached here, so every call produces a separate view model.
    return newInstance(newPasswordRepositoryProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<NewPasswordRepository> newPasswordRepositoryProvider) {
    return new ChangePasswordViewModel_Factory(newPasswordRepositoryProvider);
  }

  public static ChangePasswordViewModel newInstance(NewPasswordRepository newPasswordRepository) {
    return new ChangePasswordViewModel(newPasswordRepository);
  }
}
