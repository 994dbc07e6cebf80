/*
 * Declares one method that injects dependencies into a DisplayPhotoActivity.
 */
package com.garletro.cpdashcam.presentation.view.activity.display_photo;

public interface DisplayPhotoActivity_GeneratedInjector {
  void injectDisplayPhotoActivity(DisplayPhotoActivity displayPhotoActivity);
}
