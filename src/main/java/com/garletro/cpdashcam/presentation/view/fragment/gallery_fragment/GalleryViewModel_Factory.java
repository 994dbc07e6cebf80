/*
 * Builds GalleryViewModel instances for Dagger from a GalleryRepository provider and a
 * PlayBackRepository provider. create wraps the two providers in a factory; each get() resolves
 * one value from each provider and passes them to newInstance, which calls the view model
 * constructor. newInstance can also be called on its own when both repositories are already at
 * hand.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment;

import com.garletro.cpdashcam.data.repository.GalleryRepository;
import com.garletro.cpdashcam.data.repository.PlayBackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  private final Provider<GalleryRepository> galleryRepositoryProvider;

  private final Provider<PlayBackRepository> playBackRepositoryProvider;

  public GalleryViewModel_Factory(Provider<GalleryRepository> galleryRepositoryProvider,
      Provider<PlayBackRepository> playBackRepositoryProvider) {
    this.galleryRepositoryProvider = galleryRepositoryProvider;
    this.playBackRepositoryProvider = playBackRepositoryProvider;
  }

  @Override
  public GalleryViewModel get() {
    // Both providers are queried on every call, in the same order as the constructor's parameters,
    // so each get() builds a new view model.
    return newInstance(galleryRepositoryProvider.get(), playBackRepositoryProvider.get());
  }

  public static GalleryViewModel_Factory create(
      Provider<GalleryRepository> galleryRepositoryProvider,
      Provider<PlayBackRepository> playBackRepositoryProvider) {
    return new GalleryViewModel_Factory(galleryRepositoryProvider, playBackRepositoryProvider);
  }

  public static GalleryViewModel newInstance(GalleryRepository galleryRepository,
      PlayBackRepository playBackRepository) {
    return new GalleryViewModel(galleryRepository, playBackRepository);
  }
}
