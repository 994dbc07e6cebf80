/*
 * Handles the camera's reply to a mic on/off command. On success it stops the progress indicator
 * and logs the bean. If the camera accepted the command, it inverts novaMicStatus and updates the
 * mute button icon and toast to match. On error it only stops progress and logs.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.databinding.FragmentLiveBinding
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.interf.NetCallBack

class MicSettingCallback(
    private val fragment: LiveFragment,
    private val binding: FragmentLiveBinding
) : NetCallBack {
    override fun onResponseSuccess(response: Any?) {
        Progress.stop()
        val camListCmdBean = (response as CamListCmdBean?)!!
        fragment.logStatus.info("Audio Service response for M580 in live screen :${camListCmdBean}")
        // A nonzero status leaves novaMicStatus, the icon and the toasts untouched, so the screen
        // keeps showing the old state.
        if (camListCmdBean.status == 0) {
            // Flip the mic state only when the camera accepted the command
            if (fragment.novaMicStatus) {
                fragment.novaMicStatus = false
                binding.muteAudio.setImageResource(R.drawable.mic_off_icon)
                UITools.displayToast(fragment.requireContext(), fragment.requireActivity(), fragment.getString(
                    com.garletro.cpdashcam.R.string.audio_recording_off_message),"success")
            } else {
                fragment.novaMicStatus = true
                binding.muteAudio.setImageResource(R.drawable.mic_icon)
                UITools.displayToast(fragment.requireContext(), fragment.requireActivity(), fragment.getString(
                    com.garletro.cpdashcam.R.string.audio_recording_on_message),"success")
            }
        }
        println("response of set Nova Mic -->$camListCmdBean")
    }

    override fun onResponseError(response: Any?) {
        Progress.stop()
        // The log shows the throwable's cause, which may be null, rather than its message.
        fragment.logStatus.error("Something went wrong while setting M580 Mice on off ${(response as Throwable).cause}")
    }
}
