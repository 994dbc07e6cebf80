package com.garletro.cpdashcam.presentation.view.fragment.playback;

/**
 * Injection entry point for {@link ExoPlayerFragment}.
 */
public interface ExoPlayerFragment_GeneratedInjector {
  /**
   * Hilt's component implements this to fill the fragment's injected fields.
   */
  void injectExoPlayerFragment(ExoPlayerFragment exoPlayerFragment);
}
