/*
 * Updates the recording label from a NovaTek recording-state reply, which SdCardStatusCallback
 * requests once a card is present. A true reply shows the label and starts the fragment's
 * animation; false hides it and clears the animation.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import com.garletro.cpdashcam.R
import com.ld.dashcam.library.interf.NetCallBack

class RecordingStatusCallback(private val fragment: LiveFragment) :
    NetCallBack {
    override fun onResponseSuccess(recordingStatus: Any?) {
        // The success result must be a non-null Boolean; null or any other type makes this cast
        // throw.
        if (recordingStatus as Boolean) {
            fragment.fragmentLiveBinding.recordingStatus.text =
                fragment.getString(R.string.recording_text)
            fragment.fragmentLiveBinding.recordingStatus.visibility = View.VISIBLE
            fragment.fragmentLiveBinding.recordingStatus.startAnimation(fragment.anim)
        } else {
            fragment.fragmentLiveBinding.recordingStatus.visibility = View.GONE
            fragment.fragmentLiveBinding.recordingStatus.clearAnimation()
        }
    }

    override fun onResponseError(recordingStatus: Any?) {
        fragment.fragmentLiveBinding.recordingStatus.visibility = View.GONE
        fragment.logStatus.info("Something went wrong while getting Recording Status.")
    }

}
