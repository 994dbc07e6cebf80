/*
 * Declares the method a Dagger component calls to fill a PlayBackFragment's injected fields.
 */
package com.garletro.cpdashcam.presentation.view.fragment;

public interface PlayBackFragment_GeneratedInjector {
  void injectPlayBackFragment(PlayBackFragment playBackFragment);
}
