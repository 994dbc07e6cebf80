/*
 * Shows a fixed-text toast in the "warning" style on the live screen when audio control fails.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.presentation.UITools

fun showAudioControlWarning(fragment: LiveFragment) {
    UITools.displayToast(
        fragment.requireContext(),
        fragment.requireActivity(),
        "Something went wrong in Audio control, try later.",
        "warning"
    )
}
