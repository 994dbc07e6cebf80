/*
 * Registers GalleryFragmentViewModel with Dagger multibindings under its fully qualified class
 * name. BindsModule adds the view model to a String-keyed map of ViewModel and KeyModule adds the
 * same string to a String set, so the key in the map and the entry in the set agree.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GalleryFragmentViewModel_HiltModules {
  private GalleryFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.GalleryFragmentViewModel")
    public abstract ViewModel binds(GalleryFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must return exactly the StringKey used in BindsModule above; changing one without the other
     * breaks the match between the set and the map.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.GalleryFragmentViewModel";
    }
  }
}
