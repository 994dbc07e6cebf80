/*
 * Declares the single entry point that member-injects a VideoPlayerActivity.
 */
package com.garletro.cpdashcam.presentation.view.activity.video_player;

public interface VideoPlayerActivity_GeneratedInjector {
  void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity);
}
