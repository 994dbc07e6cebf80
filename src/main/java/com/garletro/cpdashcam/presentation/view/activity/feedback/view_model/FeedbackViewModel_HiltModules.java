/*
 * Registers FeedbackViewModel with Hilt's view model lookup: BindsModule puts it into a map of
 * ViewModel under its full class name, and KeyModule adds that same name to a set of strings.
 */
package com.garletro.cpdashcam.presentation.view.activity.feedback.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedbackViewModel_HiltModules {
  /**
   * Private constructor keeps this holder from being built; only the nested modules are used.
   */
  private FeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garletro.cpdashcam.presentation.view.activity.feedback.view_model.FeedbackViewModel")
    public abstract ViewModel binds(FeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey on the binds method above.
      return "com.garletro.cpdashcam.presentation.view.activity.feedback.view_model.FeedbackViewModel";
    }
  }
}
