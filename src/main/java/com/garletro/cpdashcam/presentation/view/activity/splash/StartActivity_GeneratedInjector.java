/*
 * Declares the single entry point that member-injects a StartActivity.
 */
package com.garletro.cpdashcam.presentation.view.activity.splash;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
