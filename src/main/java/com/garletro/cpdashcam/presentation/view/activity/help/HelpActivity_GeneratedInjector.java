/*
 * Declares the one method the dependency graph calls to fill this activity's injected fields.
 */
package com.garletro.cpdashcam.presentation.view.activity.help;

public interface HelpActivity_GeneratedInjector {
  void injectHelpActivity(HelpActivity activity);
}
