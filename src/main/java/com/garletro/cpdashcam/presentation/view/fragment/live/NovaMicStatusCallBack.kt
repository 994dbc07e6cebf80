/*
 * Stores the boolean mic-state reply in LiveFragment.novaMicStatus and sets the mute button to
 * mic_icon or mic_off_icon to match. Errors stop the progress indicator and are logged, and the
 * previous state stays.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.ld.dashcam.library.interf.NetCallBack

class NovaMicStatusCallBack (private val liveFragment: LiveFragment) : NetCallBack {
    override fun onResponseSuccess(micStatus: Any?) {
        liveFragment.novaMicStatus = micStatus as Boolean
        if (liveFragment.novaMicStatus) {
            liveFragment.fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_icon)
        } else {
            liveFragment.fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_off_icon)
        }
    }

    override fun onResponseError(micStatus: Any?) {
        Progress.stop()
        liveFragment.logStatus.error("Error on Nova Mic Status is : $micStatus")
    }
}
