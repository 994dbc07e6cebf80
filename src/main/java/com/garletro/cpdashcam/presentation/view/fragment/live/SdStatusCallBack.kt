/*
 * Handles the camera's SD card status reply and drives the fragment's recording-status label. A
 * non-zero command status or an error response hides the label. A card value of 0 shows the
 * no-SD-card text. Any other card value starts a recording-state query, whose callback fills in
 * the label.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import com.garletro.cpdashcam.R
import com.ld.dashcam.library.bean.nova.CamCmdBean
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack

class SdStatusCallBack(private val fragment: LiveFragment):NetCallBack {
    override fun onResponseSuccess(sdStatus: Any?) {
        val sdcardStatus: CamCmdBean = sdStatus as CamCmdBean
        val status = sdcardStatus.status
        if (status == 0) {
            // The card value is converted to an Int: 0 means no card, and any other number, such
            // as 1, leads to the recording-state query.
            val sdCardValue = sdcardStatus.value.toInt()

            if (sdCardValue == 0) {
                fragment.logStatus.info("No SD Card Detected in NovaTek.")
                fragment.fragmentLiveBinding.recordingStatus.text = fragment.getString(R.string.no_sd_card)
                fragment.fragmentLiveBinding.recordingStatus.visibility = View.VISIBLE
            } else {
                // With a card present, the recording state is queried and RecordingStatusCallback
                // sets the label.
                fragment.manager.getNovaRecordState(TimeoutNetCallBack(RecordingStatusCallback(fragment)))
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
