/*
 * Builds PlayBackViewModel instances for Dagger. Each get call pulls a PlayBackRepository from the
 * stored provider and passes it to the constructor.
 */
package com.garletro.cpdashcam.presentation.view.fragment.playback;

import com.garletro.cpdashcam.data.repository.PlayBackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayBackViewModel_Factory implements Factory<PlayBackViewModel> {
  private final Provider<PlayBackRepository> playBackRepositoryProvider;

  public PlayBackViewModel_Factory(Provider<PlayBackRepository> playBackRepositoryProvider) {
    this.playBackRepositoryProvider = playBackRepositoryProvider;
  }

  @Override
  public PlayBackViewModel get() {
    // There is no caching here: two get calls give two view models, each holding whatever
    // repository the provider returns at that moment.
    return newInstance(playBackRepositoryProvider.get());
  }

  public static PlayBackViewModel_Factory create(
      Provider<PlayBackRepository> playBackRepositoryProvider) {
    return new PlayBackViewModel_Factory(playBackRepositoryProvider);
  }

  public static PlayBackViewModel newInstance(PlayBackRepository playBackRepository) {
    return new PlayBackViewModel(playBackRepository);
  }
}
