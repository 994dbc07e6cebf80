/*
 * Hilt entry point through which the component injects fields into an AzdomeSettingsActivity.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings;

public interface AzdomeSettingsActivity_GeneratedInjector {
  void injectAzdomeSettingsActivity(AzdomeSettingsActivity azdomeSettingsActivity);
}
