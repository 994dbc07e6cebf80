/*
 * Registers GalleryViewModel with Dagger multibindings under its fully qualified class name.
 * BindsModule puts the view model into a String-keyed map of ViewModel, while KeyModule adds the
 * same name to a set of Strings; the two literals are identical, so the set entry matches the map
 * key.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GalleryViewModel_HiltModules {
  private GalleryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body: the map entry resolves to however GalleryViewModel itself is provided.
     */
    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment.GalleryViewModel")
    public abstract ViewModel binds(GalleryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment.GalleryViewModel";
    }
  }
}
