/*
 * Registers the view model with the dependency graph in two parts. KeyModule contributes its fully
 * qualified class name to a set of strings. BindsModule puts the view model into a map of
 * ViewModel values keyed by that name.
 */
package com.garletro.cpdashcam.presentation.view.activity.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garletro.cpdashcam.presentation.view.activity.login.LoginViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.activity.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }
}
