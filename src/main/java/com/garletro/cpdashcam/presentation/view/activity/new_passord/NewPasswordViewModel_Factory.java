/*
 * Builds NewPasswordViewModel objects for Dagger: get pulls a NewPasswordRepository from the
 * stored provider and passes it to newInstance, which simply calls the constructor.
 */
package com.garletro.cpdashcam.presentation.view.activity.new_passord;

import com.garletro.cpdashcam.data.repository.NewPasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewPasswordViewModel_Factory implements Factory<NewPasswordViewModel> {
  private final Provider<NewPasswordRepository> newPasswordRepositoryProvider;

  public NewPasswordViewModel_Factory(
      Provider<NewPasswordRepository> newPasswordRepositoryProvider) {
    this.newPasswordRepositoryProvider = newPasswordRepositoryProvider;
  }

  @Override
  public NewPasswordViewModel get() {
    // A new view model is built on every call and nothing is cached here, so each get also asks
    // the provider for a repository.
    return newInstance(newPasswordRepositoryProvider.get());
  }

  public static NewPasswordViewModel_Factory create(
      Provider<NewPasswordRepository> newPasswordRepositoryProvider) {
    return new NewPasswordViewModel_Factory(newPasswordRepositoryProvider);
  }

  public static NewPasswordViewModel newInstance(NewPasswordRepository newPasswordRepository) {
    return new NewPasswordViewModel(newPasswordRepository);
  }
}
