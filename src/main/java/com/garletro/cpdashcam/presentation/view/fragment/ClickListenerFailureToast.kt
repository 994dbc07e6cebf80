/*
 * Shows a generic warning toast from the playback fragment; requireContext and requireActivity
 * throw if the fragment is detached.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.presentation.UITools

internal fun clickListenerFailureToast(
    fragment: X21PlaybackFragment
) {
    UITools.displayToast(
        fragment.requireContext(),
        fragment.requireActivity(),
        "Something went wrong, try again.",
        "warning"
    )
}
