/*
 * Lets a component inject a PlaybackFullScreenActivity's fields through one method.
 */
package com.garletro.cpdashcam.presentation.view.activity;

public interface PlaybackFullScreenActivity_GeneratedInjector {
  void injectPlaybackFullScreenActivity(PlaybackFullScreenActivity playbackFullScreenActivity);
}
