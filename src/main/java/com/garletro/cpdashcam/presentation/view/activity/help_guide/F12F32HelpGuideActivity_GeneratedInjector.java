/*
 * Declares the one method the dependency graph calls to fill this activity's injected fields.
 */
package com.garletro.cpdashcam.presentation.view.activity.help_guide;

public interface F12F32HelpGuideActivity_GeneratedInjector {
  void injectF12F32HelpGuideActivity(F12F32HelpGuideActivity activity);
}
