/*
 * Handles the reply to a current-settings request on the live screen. When the device reports it
 * is recording, it shows an animated recording label; otherwise it hides the label and sends a
 * start-record command, whose reply goes to RecordingStateCallback. It works only through the
 * binding, animation, manager and logger held by LiveFragment.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import com.garletro.cpdashcam.R
import com.ld.dashcam.library.bean.jl.DeviceSettingInfo
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack

class DeviceSettingCallback(private val fragment: LiveFragment) :
    NetCallBack {
    override fun onResponseSuccess(result: Any?) {
        // The cast assumes every success result is a DeviceSettingInfo; any other type throws
        // ClassCastException here.
        val deviceInfo = result as DeviceSettingInfo
        // Only recordState 1 counts as recording; any other value, such as 0, takes the
        // start-record branch.
        if (deviceInfo.recordState == 1) {
            fragment.fragmentLiveBinding.recordingStatus.text =
                fragment.getString(R.string.recording_text)
            fragment.fragmentLiveBinding.recordingStatus.visibility = View.VISIBLE
            fragment.fragmentLiveBinding.recordingStatus.startAnimation(fragment.anim)
        } else {
            fragment.fragmentLiveBinding.recordingStatus.visibility = View.GONE
            fragment.fragmentLiveBinding.recordingStatus.clearAnimation()
            // The reply is wrapped in TimeoutNetCallBack, and RecordingStateCallback updates the
            // label again once the device answers.
            fragment.jlManager.startRecord(
                fragment.requireContext(), true,
                TimeoutNetCallBack(
                    RecordingStateCallback(fragment)
                )
            )
        }
        fragment.logStatus.info("Recording Status " + deviceInfo.recordState + ".")
    }

    override fun onResponseError(result: Any?) {
        fragment.logStatus.info("Recording Response Error Status $result.")
    }

}
