/*
 * Picks a success or failure toast for a capture result given as an HTTP status code.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools
import java.net.HttpURLConnection

fun showCaptureResultToast(fragment: LiveFragment, captureStatus: Int) {
    // Only 200 counts as success; any other code, such as 201 or 500, shows the generic failure
    // message.
    if (captureStatus == HttpURLConnection.HTTP_OK) {
        UITools.displayToast(
            fragment.requireContext(),
            fragment.requireActivity(),
            fragment.getString(R.string.snapshot_captured_successfully),
            "success"
        )
    } else {
        UITools.displayToast(
            fragment.requireContext(),
            fragment.requireActivity(),
            fragment.getString(R.string.failure_message),
            "failure"
        )
    }
}
