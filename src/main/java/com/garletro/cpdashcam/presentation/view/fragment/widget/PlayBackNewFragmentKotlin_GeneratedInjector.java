/*
 * Declares the hook a component calls to fill a PlayBackNewFragmentKotlin's fields.
 */
package com.garletro.cpdashcam.presentation.view.fragment.widget;

public interface PlayBackNewFragmentKotlin_GeneratedInjector {
  void injectPlayBackNewFragmentKotlin(PlayBackNewFragmentKotlin playBackNewFragmentKotlin);
}
