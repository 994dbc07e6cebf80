/*
 * Builds GalleryFragmentViewModel instances for Dagger from a GalleryScreenRepository provider.
 * create wraps the provider, get() resolves one repository per call and passes it to newInstance,
 * and newInstance calls the constructor and can be used directly with a repository in hand.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel;

import com.garletro.cpdashcam.data.repository.GalleryScreenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryFragmentViewModel_Factory implements Factory<GalleryFragmentViewModel> {
  private final Provider<GalleryScreenRepository> galleryScreenRepositoryProvider;

  public GalleryFragmentViewModel_Factory(
      Provider<GalleryScreenRepository> galleryScreenRepositoryProvider) {
    this.galleryScreenRepositoryProvider = galleryScreenRepositoryProvider;
  }

  @Override
  public GalleryFragmentViewModel get() {
    // Queries the provider on every call, so each get() returns a new view model.
    return newInstance(galleryScreenRepositoryProvider.get());
  }

  public static GalleryFragmentViewModel_Factory create(
      Provider<GalleryScreenRepository> galleryScreenRepositoryProvider) {
    return new GalleryFragmentViewModel_Factory(galleryScreenRepositoryProvider);
  }

  public static GalleryFragmentViewModel newInstance(
      GalleryScreenRepository galleryScreenRepository) {
    return new GalleryFragmentViewModel(galleryScreenRepository);
  }
}
