/*
 * Declares the one method through which a component fills a SignUpActivity's injected fields.
 */
package com.garletro.cpdashcam.presentation.view.activity.signup;

public interface SignUpActivity_GeneratedInjector {
  void injectSignUpActivity(SignUpActivity signUpActivity);
}
