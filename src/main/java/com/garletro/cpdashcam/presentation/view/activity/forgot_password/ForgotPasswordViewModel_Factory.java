/*
 * Builds the view model by taking a login repository from its provider on every get call and
 * handing it to the constructor.
 */
package com.garletro.cpdashcam.presentation.view.activity.forgot_password;

import com.garletro.cpdashcam.data.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public ForgotPasswordViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // There is no caching, so every call yields a new view model wrapping whatever repository the
    // provider supplies then.
    return newInstance(loginRepositoryProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ForgotPasswordViewModel_Factory(loginRepositoryProvider);
  }

  /**
   * Builds the view model directly from a repository the caller already has, with no provider
   * involved.
   */
  public static ForgotPasswordViewModel newInstance(LoginRepository loginRepository) {
    return new ForgotPasswordViewModel(loginRepository);
  }
}
