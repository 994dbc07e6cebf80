/*
 * Declares a hook that injects dependencies into a NewPasswordActivity instance.
 */
package com.garletro.cpdashcam.presentation.view.activity.new_passord;

public interface NewPasswordActivity_GeneratedInjector {

  void injectNewPasswordActivity(NewPasswordActivity newPasswordActivity);
}
