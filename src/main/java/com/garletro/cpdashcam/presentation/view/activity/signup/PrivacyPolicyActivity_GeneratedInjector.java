/*
 * Declares the one method through which a component fills a PrivacyPolicyActivity's injected
 * fields.
 */
package com.garletro.cpdashcam.presentation.view.activity.signup;

public interface PrivacyPolicyActivity_GeneratedInjector {
  void injectPrivacyPolicyActivity(PrivacyPolicyActivity privacyPolicyActivity);
}
