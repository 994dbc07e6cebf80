/*
 * Maps a numeric capture status to a localized success or failure toast on the live fragment.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools
import java.net.HttpURLConnection

fun showCaptureStatusToast(fragment: LiveFragment, status: Int) {
    // The match is exact against 200, so a 204 reply is reported as a failure.
    if (status == HttpURLConnection.HTTP_OK) {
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
