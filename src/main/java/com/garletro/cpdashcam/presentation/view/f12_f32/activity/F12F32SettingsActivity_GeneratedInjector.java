/*
 * Declares the method a Dagger component calls to fill an F12F32SettingsActivity's injected
 * fields.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity;

public interface F12F32SettingsActivity_GeneratedInjector {
  void injectF12F32SettingsActivity(F12F32SettingsActivity f12F32SettingsActivity);
}
