/*
 * Adds ProfileViewModel to Hilt's view model multibindings. BindsModule maps the fully qualified
 * class name to the instance as a ViewModel, and KeyModule contributes that same name to a set of
 * strings.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The generated module from {@link ProfileViewModel ProfileViewModel}. This module binds
 * ProfileViewModel to the {@link ViewModel} map key.
 */
public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.fragment.more.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same literal as the BindsModule key, so renaming or moving the class requires
     * updating both together.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.garletro.cpdashcam.presentation.view.fragment.more.profile.ProfileViewModel";
    }
  }
}
