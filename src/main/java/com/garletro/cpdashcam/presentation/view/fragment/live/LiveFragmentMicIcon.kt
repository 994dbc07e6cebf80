/*
 * Sets the live screen's mute button image from x21audioStatus: mic_icon when true, mic_off_icon
 * when false.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R

fun updateMicIcon(liveFragment: LiveFragment) {
    if (liveFragment.x21audioStatus) {
        liveFragment.fragmentLiveBinding.muteAudio.setImageResource(
            R.drawable.mic_icon
        )
    } else {
        liveFragment.fragmentLiveBinding.muteAudio.setImageResource(
            R.drawable.mic_off_icon
        )
    }
}
