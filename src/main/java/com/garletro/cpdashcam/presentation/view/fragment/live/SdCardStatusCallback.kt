/*
 * Handles a NovaTek SD card status reply and picks the next step. When the command succeeded and a
 * card is reported, it asks for the recording state, which RecordingStatusCallback handles. A zero
 * value shows the no-SD-card label, and a failed command or an error hides the label.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import com.garletro.cpdashcam.R
import com.ld.dashcam.library.bean.nova.CamCmdBean
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack

class SdCardStatusCallback(private val fragment: LiveFragment) :
    NetCallBack {
    override fun onResponseSuccess(sdStatus: Any?) {
        val camCmdBean = sdStatus as CamCmdBean
        // Status 0 marks the command as successful, and only then is value read. For example,
        // status 0 with value 0 shows no card, while status 0 with a nonzero value moves on to the
        // recording-state query.
        if (camCmdBean.status == 0) {
            if (camCmdBean.value.toInt() == 0) {
                fragment.logStatus.info(
                    "No SD Card Detected in NovaTek."
                )
                fragment.fragmentLiveBinding.recordingStatus.text = fragment.getString(R.string.no_sd_card)
                fragment.fragmentLiveBinding.recordingStatus.visibility = View.VISIBLE
            } else {
                fragment.manager.getNovaRecordState(TimeoutNetCallBack(
                    RecordingStatusCallback(fragment)
                ))
            }
        } else {
            fragment.fragmentLiveBinding.recordingStatus.visibility = View.GONE
            fragment.logStatus.info("Something went wrong while getting SD Card Status.")
        }
    }

    override fun onResponseError(sdStatus: Any?) {
        fragment.fragmentLiveBinding.recordingStatus.visibility = View.GONE
        fragment.logStatus.info("Something went wrong while getting SD Card Status.")
    }

}
