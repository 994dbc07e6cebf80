/*
 * Updates the live-screen recording label from the reply to the start-record command sent by
 * DeviceSettingCallback. The reply is compared as text, so the label shows and animates only when
 * it reads exactly "1". Anything else hides it and stops the animation.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import com.garletro.cpdashcam.R
import com.ld.dashcam.library.interf.NetCallBack

class RecordingStateCallback(private val fragment: LiveFragment) :
    NetCallBack {
    override fun onResponseSuccess(recordingStatus: Any?) {
        // Calling toString on a null reply gives "null", which is not "1", so a null reply counts
        // as not recording.
        val recordingSS = recordingStatus.toString()
        val recordingStatusBoolean = recordingSS == "1"
        if (recordingStatusBoolean) {
            fragment.logStatus.info("Recording Status Started in Jelly...")
            fragment.fragmentLiveBinding.recordingStatus.text =
                fragment.getString(R.string.recording_text)
            fragment.fragmentLiveBinding.recordingStatus.visibility = View.VISIBLE
            fragment.fragmentLiveBinding.recordingStatus.startAnimation(fragment.anim)
        } else {
            fragment.logStatus.info("Recording Status Not Started in Jelly...")
            fragment.fragmentLiveBinding.recordingStatus.visibility = View.GONE
            fragment.fragmentLiveBinding.recordingStatus.clearAnimation()
        }
    }

    override fun onResponseError(recordingStatus: Any?) {
        // An error hides the label, so the device is shown as not recording.
        fragment.fragmentLiveBinding.recordingStatus.visibility = View.GONE
        fragment.logStatus.info("Something went wrong while getting Recording Status.")
    }

}
