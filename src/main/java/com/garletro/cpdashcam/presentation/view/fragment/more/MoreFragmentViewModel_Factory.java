/*
 * Dagger factory for MoreFragmentViewModel. It keeps a provider for the feedback repository, and
 * on each get it fetches a repository and passes it to newInstance, which calls the constructor.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more;

import com.garletro.cpdashcam.data.repository.FeedbackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreFragmentViewModel_Factory implements Factory<MoreFragmentViewModel> {
  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  public MoreFragmentViewModel_Factory(
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public MoreFragmentViewModel get() {
    // A new view model is built on every call, and this factory caches no instance.
    return newInstance(feedbackRepositoryProvider.get());
  }

  public static MoreFragmentViewModel_Factory create(
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    return new MoreFragmentViewModel_Factory(feedbackRepositoryProvider);
  }

  public static MoreFragmentViewModel newInstance(FeedbackRepository feedbackRepository) {
    return new MoreFragmentViewModel(feedbackRepository);
  }
}
