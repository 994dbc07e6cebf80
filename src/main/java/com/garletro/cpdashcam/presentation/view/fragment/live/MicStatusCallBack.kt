/*
 * Mirrors a camera microphone-status reply into the live fragment. On success the Boolean payload
 * is stored on the fragment and picks the mute button icon; on error the progress indicator stops
 * and the payload is logged.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.ld.dashcam.library.interf.NetCallBack

class MicStatusCallBack(private val fragment: LiveFragment):NetCallBack {
    override fun onResponseSuccess(micStatus: Any?) {
        // The payload must be a non-null Boolean; the stored flag is what the icon choice below
        // reads.
        fragment.novaMicStatus = micStatus as Boolean
        if (fragment.novaMicStatus) fragment.fragmentLiveBinding.muteAudio.setImageResource(
            R.drawable.mic_icon
        ) else fragment.fragmentLiveBinding.muteAudio.setImageResource(
            R.drawable.mic_off_icon
        )
    }

    override fun onResponseError(micStatus: Any?) {
        Progress.stop()
        fragment.logStatus.error("Error on Nova Mic Status is : $micStatus")
    }
}
