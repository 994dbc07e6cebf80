/*
 * Declares the Hilt component method that injects a LiveFragment's fields.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live;

public interface LiveFragment_GeneratedInjector {
  void injectLiveFragment(LiveFragment liveFragment);
}
