/*
 * Declares the Hilt component method that injects a LiveViewFullscreenActivity's fields.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live;

public interface LiveViewFullscreenActivity_GeneratedInjector {
  void injectLiveViewFullscreenActivity(LiveViewFullscreenActivity liveViewFullscreenActivity);
}
