package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

private suspend fun PlayBackFragment.downloadX21FileFailure() {
    UITools.displayToast(
        requireActivity(),
        requireActivity(),
        getString(R.string.x21_file_download_failed),
        "failure"
    )
    if (downloadDialog.isShowing) downloadDialog.dismiss()
    // After a failure the queue is emptied, so no remaining file stays queued.
    if (downloadFileArrayList.isNotEmpty()) downloadFileArrayList.clear()
}
