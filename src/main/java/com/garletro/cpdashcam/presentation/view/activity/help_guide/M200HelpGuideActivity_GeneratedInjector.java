/*
 * Declares the one method the dependency graph calls to fill this activity's injected fields.
 */
package com.garletro.cpdashcam.presentation.view.activity.help_guide;

public interface M200HelpGuideActivity_GeneratedInjector {
  void injectM200HelpGuideActivity(M200HelpGuideActivity activity);
}
