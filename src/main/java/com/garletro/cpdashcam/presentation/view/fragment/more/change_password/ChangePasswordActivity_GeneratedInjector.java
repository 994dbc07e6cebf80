package com.garletro.cpdashcam.presentation.view.fragment.more.change_password;

/**
 * Injection entry point for {@link ChangePasswordActivity}.
 */
public interface ChangePasswordActivity_GeneratedInjector {
  /**
   * Hilt's component implements this to fill the activity's injected fields.
   */
  void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
