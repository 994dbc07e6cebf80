/*
 * Brings the mic icon, the x21audioStatus flag and a confirmation toast into line with the
 * fragment's x21mic value. It does not flip x21mic itself, so the caller must set x21mic to the
 * wanted state before calling.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.databinding.FragmentLiveBinding
import com.garletro.cpdashcam.presentation.UITools

fun toggleAudioIcon(fragment: LiveFragment, binding: FragmentLiveBinding) {
    // Both branches use the "success" style; only the flag value, the icon and the message differ.
    if (fragment.x21mic) {
        fragment.x21audioStatus = true
        binding.muteAudio.setImageResource(R.drawable.mic_icon)
        UITools.displayToast(
            fragment.requireContext(),
            fragment.requireActivity(),
            fragment.getString(R.string.audio_recording_on_message),
            "success"
        )
    } else {
        fragment.x21audioStatus = false
        binding.muteAudio.setImageResource(R.drawable.mic_off_icon)
        UITools.displayToast(
            fragment.requireContext(),
            fragment.requireActivity(),
            fragment.getString(R.string.audio_recording_off_message),
            "success"
        )
    }
}
