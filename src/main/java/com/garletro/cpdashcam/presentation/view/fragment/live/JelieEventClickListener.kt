/*
 * Handles taps on event items in the live screen's list. When the Jeli connection check passes, it
 * records the tapped URL in shared static fields and opens VideoPlayerActivity; otherwise it logs
 * the failure and shows a warning toast.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.EventsTripsClickListener
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.video_player.VideoPlayerActivity

class JelieEventClickListener(private val liveFragment: LiveFragment) :
    EventsTripsClickListener {
    override fun onEventTripsItemClick(videoUrl: String, itemPosition: Int) {
        //Live Event Play
        if (Utility.getJeliConnectionStatus(liveFragment.requireContext())) {
            // The URL and the from-live flag are stored in DataStoreConstants before the activity
            // switch, so they are already set when the player starts.
            DataStoreConstants.videoPlayPath = videoUrl
            liveFragment.logStatus.info("Video file path for jelly(M200) or W22 : ${DataStoreConstants.videoPlayPath}")
            DataStoreConstants.eventPlayFromLive = true
            // The cast throws ClassCastException if the fragment is hosted by an activity other
            // than DashboardActivity.
            UITools.switchActivity(
                liveFragment.activity as DashboardActivity,
                VideoPlayerActivity::class.java,
                false
            )
        } else {
            liveFragment.logStatus.info("Dash Cam not connected when try to play event video files")
            UITools.displayToast(
                liveFragment.requireContext(),
                liveFragment.requireActivity(),
                liveFragment.getString(R.string.dash_cam_not_connected),
                "warning"
            )
        }
    }

}
