/*
 * Exposes the gallery screen's pop-out navigation action by delegating to the graph-wide
 * NavGraphDirections action; the class itself cannot be instantiated.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment;

import androidx.navigation.NavDirections;

import com.garletro.cpdashcam.NavGraphDirections;

public class GalleryFragmentNewDirections {
  private GalleryFragmentNewDirections() {
  }

  public static NavDirections actionPopOut() {
    return NavGraphDirections.actionPopOut();
  }
}
