/*
 * Handles the device's reply to a command by casting it to CamListCmdBean and branching on its
 * status. Status 0 requests the playback file list. Negative codes each show a failure toast, and
 * error callbacks only stop progress and log.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.interf.NetCallBack

class DoRecordingOffCallback(private val owner: PlayBackFragment) : NetCallBack {

    override fun onResponseSuccess(response: Any) {
        // Any other response type throws ClassCastException here, which is not caught.
        val t = response as CamListCmdBean
        if (t.status == 0) {
            owner.requestPlayBackFileList()
        } else if (t.status == -13) {
            UITools.displayToast(
                owner.requireContext(),
                owner.requireActivity(),
                owner.getString(R.string.operating_too_fast),
                "failure"
            )
        } else if (t.status == -11 || t.status == -12 || t.status == -7) {
            UITools.displayToast(
                owner.requireContext(),
                owner.requireActivity(),
                owner.getString(R.string.insufficient_sd_card_capacity),
                "failure"
            )
        } else {
            UITools.displayToast(
                owner.requireContext(),
                owner.requireActivity(),
                owner.getString(R.string.failed),
                "failure"
            )
        }
    }

    override fun onResponseError(o: Any) {
        // The success branches do not stop progress here; only this error path does.
        Progress.stop()
        owner.logStatus.error("Error While go to setting form live : $o")
    }
}
