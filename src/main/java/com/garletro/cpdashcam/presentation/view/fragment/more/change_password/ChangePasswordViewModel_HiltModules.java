/*
 * Registers ChangePasswordViewModel for Hilt's view model lookup through two Dagger modules. One
 * binds the class into a map of ViewModel keyed by its fully qualified name, and the other adds
 * that same name to a set of strings.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more.change_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The generated module from {@link ChangePasswordViewModel ChangePasswordViewModel}. This module binds
 * ChangePasswordViewModel to the {@link ViewModel} map key.
 */
public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string KeyModule returns must stay identical, since both name the same
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.fragment.more.change_password.ChangePasswordViewModel")
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garletro.cpdashcam.presentation.view.fragment.more.change_password.ChangePasswordViewModel";
    }
  }
}
