/*
 * Registers OTPVerificationViewModel with Hilt's view-model lookup through two Dagger modules:
 * KeyModule adds the class's full name to a set of strings, and BindsModule puts the view model
 * into a map of ViewModel under that same string key, so both must carry identical text; the
 * private constructors stop anyone instantiating these holders.
 */
package com.garletro.cpdashcam.presentation.view.activity.otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OTPVerificationViewModel_HiltModules {
  private OTPVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garletro.cpdashcam.presentation.view.activity.otp.OTPVerificationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.activity.otp.OTPVerificationViewModel")
    public abstract ViewModel binds(OTPVerificationViewModel vm);
  }
}
