/*
 * Declares the method a Dagger component calls to fill a MoreFragment's injected fields.
 */
package com.garletro.cpdashcam.presentation.view.fragment;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
