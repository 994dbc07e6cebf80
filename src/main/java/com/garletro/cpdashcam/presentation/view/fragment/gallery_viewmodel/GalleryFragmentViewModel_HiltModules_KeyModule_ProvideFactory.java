/*
 * Supplies the GalleryFragmentViewModel key string to Dagger as a Factory. create always returns
 * the single instance held in the nested class, which the JVM initializes on first access; get and
 * provide both call KeyModule.provide and reject a null result through checkNotNullFromProvides.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleryFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GalleryFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GalleryFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built only when create first touches this class, with JVM class
   * initialization ensuring a single instance.
   */
  private static final class InstanceHolder {
    private static final GalleryFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GalleryFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
