package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import com.garletro.cpdashcam.R
import com.ld.dashcam.library.interf.NetCallBack

class RecordingStateCallBack(private val fragment: LiveFragment):NetCallBack {
    override fun onResponseSuccess(recordingStatus: Any?) {
        // The payload must be a Boolean. A value of true shows the recording label with its
        // animation.
        val recordingStatusCheck = recordingStatus as Boolean
        if (recordingStatusCheck) {
            fragment.fragmentLiveBinding.recordingStatus.text = fragment.getString(R.string.recording_text)
            fragment.fragmentLiveBinding.recordingStatus.visibility = View.VISIBLE
            fragment.fragmentLiveBinding.recordingStatus.startAnimation(fragment.anim)
        } else {
            // Hiding the label and clearing the animation together keep a hidden label from
            // animating.
            fragment.fragmentLiveBinding.recordingStatus.visibility = View.GONE
            fragment.fragmentLiveBinding.recordingStatus.clearAnimation()
        }
    }

    override fun onResponseError(recordingStatus: Any?) {
        fragment.fragmentLiveBinding.recordingStatus.visibility = View.GONE
        fragment.logStatus.info("Something went wrong while getting Recording Status.")
    }
}
