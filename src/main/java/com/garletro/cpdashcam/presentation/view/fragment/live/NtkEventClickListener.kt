/*
 * Handles taps on Novatek event items. When the Novatek connection check passes, it stores the URL
 * and two play-from-live flags in shared static state and opens VideoPlayerActivity; otherwise it
 * logs the failure and shows a warning toast.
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

class NtkEventClickListener(private val liveFragment: LiveFragment) :
    EventsTripsClickListener {
    override fun onEventTripsItemClick(videoUrl: String, itemPosition: Int) {
        if (Utility.getNovaTekConnectionStatus(liveFragment.requireContext())) {
            liveFragment.logStatus.info("Video file path for M580 $videoUrl")
            // These fields are written before switchActivity so they are in place when the player
            // starts. Unlike the Jeli listener, this one also sets GlobalConstants.liveEventPlay.
            DataStoreConstants.videoPlayPath = videoUrl
            DataStoreConstants.eventPlayFromLive = true
            GlobalConstants.liveEventPlay = true
            // The cast throws ClassCastException unless the host activity is DashboardActivity.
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
