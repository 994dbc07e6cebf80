/*
 * Handles the camera's reply to a recording command sent before opening the settings screen.
 * Status 0 shows a confirmation toast and opens AzdomeSettingsActivity, and other status codes map
 * to specific failure toasts.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.AzdomeSettingsActivity
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.interf.NetCallBack

class RecordingOffCallBack(private val liveFragment: LiveFragment) : NetCallBack {
    override fun onResponseSuccess(response: Any) {
        val bean = response as CamListCmdBean
        liveFragment.logStatus.info("Recording Status while go to Settings connected with M580 is ${bean.status}.")
        // Progress.stop() runs before any status check, here and in onResponseError, so Progress
        // is stopped on every outcome.
        Progress.stop()
        if (bean.status == 0) {
            UITools.displayToast(liveFragment.requireContext(), liveFragment.requireActivity(), "Recording Stopped.")
            UITools.switchActivity(liveFragment.requireActivity(),AzdomeSettingsActivity::class.java,false)
        } else if (bean.status == -13) {
            // Status -13 maps to the operating_too_fast message. Any code other than 0, -13, -11,
            // -12 and -7 falls through to the generic failed toast.
            UITools.displayToast(liveFragment.requireContext(), liveFragment.requireActivity(), liveFragment.getString(R.string.operating_too_fast), "failure")
        } else if (bean.status == -11 || bean.status == -12 || bean.status == -7) {
            // These status codes are reported as an SD card capacity problem
            UITools.displayToast(liveFragment.requireContext(), liveFragment.requireActivity(), liveFragment.getString(R.string.insufficient_sd_card_capacity), "failure")
        } else
            UITools.displayToast(liveFragment.requireContext(), liveFragment.requireActivity(), liveFragment.getString(R.string.failed), "failure")
    }

    /**
     * Errors only stop Progress and log the response; no toast is shown and the settings screen is
     * not opened.
     */
    override fun onResponseError(o: Any) {
        Progress.stop()
        liveFragment.logStatus.error("Error While go to setting form live : $o")
    }
}
