/*
 * Declares the one method through which a component fills a SettingsActivity's injected fields.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
