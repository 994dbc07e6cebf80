/*
 * Lists the navigation actions from the playback screen: to the live screen, to the device screen,
 * and the graph-wide pop-out. The first two are built from their action ids, and the last comes
 * from NavGraphDirections.
 */
package com.garletro.cpdashcam.presentation.view.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garletro.cpdashcam.NavGraphDirections;
import com.garletro.cpdashcam.R;

public class PlayBackFragmentDirections {
  private PlayBackFragmentDirections() {
  }

  public static NavDirections actionPlaybackFragmentToLiveFragment() {
    // Each call returns a new ActionOnlyNavDirections holding only the action id, with no
    // arguments.
    return new ActionOnlyNavDirections(R.id.action_playbackFragment_to_liveFragment);
  }

  public static NavDirections actionPlaybackFragmentToDeviceFragment() {
    return new ActionOnlyNavDirections(R.id.action_playbackFragment_to_deviceFragment);
  }

  public static NavDirections actionPopOut() {
    return NavGraphDirections.actionPopOut();
  }
}
