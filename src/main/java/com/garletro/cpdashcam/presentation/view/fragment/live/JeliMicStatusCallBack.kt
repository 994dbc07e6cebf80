/*
 * Applies the camera's setting info to the live screen by copying its video-mic flag into
 * LiveFragment.jeliMicStatus and setting the mute button icon to mic_icon when the flag is on and
 * mic_off_icon when it is off. Both the success and the error path stop the progress indicator.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.ld.dashcam.library.bean.jl.DeviceSettingInfo
import com.ld.dashcam.library.interf.NetCallBack

class JeliMicStatusCallBack(private val liveFragment: LiveFragment) : NetCallBack {
    override fun onResponseSuccess(currentSettingData: Any?) {
        Progress.stop()
        val jelistatus = currentSettingData as DeviceSettingInfo
        liveFragment.logStatus.info("Video Mic Status is : " + jelistatus.isVideoMic)
        if (jelistatus.isVideoMic) {
            liveFragment.jeliMicStatus = true
            liveFragment.fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_icon)
        } else {
            liveFragment.jeliMicStatus = false
            liveFragment.fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_off_icon)
        }
    }
    override fun onResponseError(p0: Any?) {
        Progress.stop()
        // On error the mic flag and icon keep their previous values.
        liveFragment.logStatus.error("Error while getting current setting data of Jelly(M200). $p0")
    }
}
