/*
 * Lists the navigation actions available from the device screen: one to the live screen, built
 * from its action id, and the graph-wide pop-out action taken from NavGraphDirections.
 */
package com.garletro.cpdashcam.presentation.view.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garletro.cpdashcam.NavGraphDirections;
import com.garletro.cpdashcam.R;

public class DeviceFragmentDirections {
  private DeviceFragmentDirections() {
  }

  public static NavDirections actionDeviceFragmentToLiveFragment() {
    // ActionOnlyNavDirections carries only the action id, with no arguments.
    return new ActionOnlyNavDirections(R.id.action_deviceFragment_to_liveFragment);
  }

  public static NavDirections actionPopOut() {
    return NavGraphDirections.actionPopOut();
  }
}
