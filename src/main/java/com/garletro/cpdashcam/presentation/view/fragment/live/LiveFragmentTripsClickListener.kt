/*
 * Handles taps on live-screen event items by opening the video player for the tapped file, or
 * warns when no camera is connected.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.EventsTripsClickListener
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.video_player.VideoPlayerActivity
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile

internal class LiveFragmentTripsClickListener(private val outer: LiveFragment) : EventsTripsClickListener {

    override fun onEventTripsItemClick(time: String, itemPosition: Int) {

        // With a DVR connection the item plays; otherwise the warning shows only if both other
        // checks are false, so a tap with one of them connected does nothing.
        if (Utility.getDVRConnectionStatus(outer.requireContext())){
            // itemPosition indexes GlobalConstants.eventList directly, so positions must match
            // that list, and an element that is not a DvrFile makes the cast throw.
            val path = (GlobalConstants.eventList[itemPosition] as DvrFile).name
            // The path and flags are written before the switch, so they are already set when
            // VideoPlayerActivity starts.
            DataStoreConstants.videoPlayPath = path
            DataStoreConstants.eventPlayFromLive = true
            GlobalConstants.liveEventPlay = true
            UITools.switchActivity(outer.activity as DashboardActivity, VideoPlayerActivity::class.java, false)
        }
        else if (!Utility.getNovaTekConnectionStatus(outer.requireContext()) && !Utility.getJeliConnectionStatus(outer.requireContext())) {
            outer.logStatus.info("Dash Cam not connected when try to play event video files")
            UITools.displayToast(outer.requireContext(), outer.requireActivity(), outer.getString(R.string.dash_cam_not_connected), "warning")
        }
    }
}
