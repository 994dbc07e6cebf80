/*
 * Registers the view model with the dependency graph in two parts. KeyModule adds its fully
 * qualified class name to a set of strings. BindsModule places the view model into a map of
 * ViewModel values under that same name.
 */
package com.garletro.cpdashcam.presentation.view.activity.forgot_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgotPasswordViewModel_HiltModules {
  private ForgotPasswordViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garletro.cpdashcam.presentation.view.activity.forgot_password.ForgotPasswordViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.activity.forgot_password.ForgotPasswordViewModel")
    public abstract ViewModel binds(ForgotPasswordViewModel vm);
  }
}
