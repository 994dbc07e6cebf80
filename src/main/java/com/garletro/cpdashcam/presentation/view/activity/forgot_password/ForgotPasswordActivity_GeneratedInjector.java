/*
 * Declares the one method the dependency graph calls to fill this activity's injected fields.
 */
package com.garletro.cpdashcam.presentation.view.activity.forgot_password;

public interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity activity);
}
