/*
 * Creates GPSDataViewModel instances for Dagger. Each get call takes a PlayBackRepository from the
 * stored provider and passes it to the constructor.
 */
package com.garletro.cpdashcam.presentation.view.fragment.playback;

import com.garletro.cpdashcam.data.repository.PlayBackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GPSDataViewModel_Factory implements Factory<GPSDataViewModel> {
  private final Provider<PlayBackRepository> playBackRepositoryProvider;

  public GPSDataViewModel_Factory(Provider<PlayBackRepository> playBackRepositoryProvider) {
    this.playBackRepositoryProvider = playBackRepositoryProvider;
  }

  @Override
  public GPSDataViewModel get() {
    return newInstance(playBackRepositoryProvider.get());
  }

  public static GPSDataViewModel_Factory create(
      Provider<PlayBackRepository> playBackRepositoryProvider) {
    return new GPSDataViewModel_Factory(playBackRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the repository, skipping the provider. Because get
   * delegates here, both routes build the view model the same way.
   */
  public static GPSDataViewModel newInstance(PlayBackRepository playBackRepository) {
    return new GPSDataViewModel(playBackRepository);
  }
}
