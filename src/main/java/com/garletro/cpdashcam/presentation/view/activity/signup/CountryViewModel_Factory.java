/*
 * Builds CountryViewModel instances on request. Each get takes a SingUpRepository from the
 * provider stored at construction and passes it to the view model's constructor through
 * newInstance.
 */
package com.garletro.cpdashcam.presentation.view.activity.signup;

import com.garletro.cpdashcam.data.repository.SingUpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryViewModel_Factory implements Factory<CountryViewModel> {
  private final Provider<SingUpRepository> signUpRepositoryProvider;

  public CountryViewModel_Factory(Provider<SingUpRepository> signUpRepositoryProvider) {
    this.signUpRepositoryProvider = signUpRepositoryProvider;
  }

  /**
   * Nothing is cached, so every get call asks the provider again and returns a newly constructed
   * CountryViewModel.
   */
  @Override
  public CountryViewModel get() {
    return newInstance(signUpRepositoryProvider.get());
  }

  public static CountryViewModel_Factory create(
      Provider<SingUpRepository> signUpRepositoryProvider) {
    return new CountryViewModel_Factory(signUpRepositoryProvider);
  }

  public static CountryViewModel newInstance(SingUpRepository signUpRepository) {
    return new CountryViewModel(signUpRepository);
  }
}
