/*
 * Declares the single call a generated component offers for injecting an X21SettingsActivity.
 */
package com.garletro.cpdashcam.x21.settings;

public interface X21SettingsActivity_GeneratedInjector {
  void injectX21SettingsActivity(X21SettingsActivity x21SettingsActivity);
}
