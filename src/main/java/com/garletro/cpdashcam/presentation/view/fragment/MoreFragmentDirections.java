/*
 * Exposes the only navigation action from the more screen, the graph-wide pop-out taken from
 * NavGraphDirections.
 */
package com.garletro.cpdashcam.presentation.view.fragment;

import androidx.navigation.NavDirections;

import com.garletro.cpdashcam.NavGraphDirections;

public class MoreFragmentDirections {
  private MoreFragmentDirections() {
  }

  public static NavDirections actionPopOut() {
    return NavGraphDirections.actionPopOut();
  }
}
