/*
 * Declares the Hilt component method that injects a ProfileActivity's fields.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
