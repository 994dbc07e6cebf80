/*
 * Lets a component inject an AboutActivity's fields through one method.
 */
package com.garletro.cpdashcam.presentation.view.activity.about;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
