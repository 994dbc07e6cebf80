/*
 * Supplies navigation actions for the live screen: a direct action to the device screen, and a
 * pop-out action taken from the app-wide graph directions so both screens share one definition.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garletro.cpdashcam.NavGraphDirections;
import com.garletro.cpdashcam.R;

public class LiveFragmentDirections {
  private LiveFragmentDirections() {
  }

  public static NavDirections actionLiveFragmentToDeviceFragment() {
    return new ActionOnlyNavDirections(R.id.action_liveFragment_to_deviceFragment);
  }

  public static NavDirections actionPopOut() {
    return NavGraphDirections.actionPopOut();
  }
}
