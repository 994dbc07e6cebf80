/*
 * Declares the one method the dependency graph calls to fill this activity's injected fields.
 */
package com.garletro.cpdashcam.presentation.view.activity.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity activity);
}
