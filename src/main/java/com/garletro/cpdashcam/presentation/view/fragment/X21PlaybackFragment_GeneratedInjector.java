/*
 * Declares the method a Dagger component calls to fill an X21PlaybackFragment's injected fields.
 */
package com.garletro.cpdashcam.presentation.view.fragment;

public interface X21PlaybackFragment_GeneratedInjector {
  void injectX21PlaybackFragment(X21PlaybackFragment x21PlaybackFragment);
}
