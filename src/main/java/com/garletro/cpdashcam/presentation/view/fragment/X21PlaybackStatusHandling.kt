/*
 * Handles the camera's reply to a stop-recording request. Status 200 starts the progress indicator
 * and reloads playback data on the IO dispatcher. Any other status only shows a warning toast
 * asking the user to try again.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun X21PlaybackFragment.handleRecordingStop(status: Int) {
    if (status == 200) {
        logStatus.info("Recording Stopped Success, while enter playback in X21.")

        logStatus.info("X21 playback service invoked.")
        Progress.start(requireContext())
        withContext(Dispatchers.IO) {
            reloadPlaybackData()
        }
    } else {
        UITools.displayToast(
            requireContext(), requireActivity(),
            "Recording Not Stopped, please try again.", "warning"
        )
    }
}
