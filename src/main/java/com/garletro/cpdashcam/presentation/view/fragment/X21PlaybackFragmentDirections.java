/*
 * Lists the navigation actions from the X21 playback screen: one to the live screen, built from
 * its action id, and the graph-wide pop-out taken from NavGraphDirections.
 */
package com.garletro.cpdashcam.presentation.view.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garletro.cpdashcam.NavGraphDirections;
import com.garletro.cpdashcam.R;

public class X21PlaybackFragmentDirections {
  private X21PlaybackFragmentDirections() {
  }

  public static NavDirections actionX21PlaybackFragmentToLiveFragment() {
    // ActionOnlyNavDirections carries only the action id, so no arguments are passed to the
    // destination.
    return new ActionOnlyNavDirections(R.id.action_x21PlaybackFragment_to_liveFragment);
  }

  public static NavDirections actionPopOut() {
    return NavGraphDirections.actionPopOut();
  }
}
