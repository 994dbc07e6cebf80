/*
 * Handles a failed X21 file download: it shows a failure toast, closes the download dialog if it
 * is showing and empties the pending download list.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

internal fun downloadX21FileFailure(
    fragment: X21PlaybackFragment
) {
    UITools.displayToast(
        fragment.requireActivity(),
        fragment.requireActivity(),
        fragment.getString(R.string.x21_file_download_failed),
        "failure"
    )
    if(fragment.downloadDialog.isShowing){
        fragment.downloadDialog.dismiss()
    }
    if (fragment.downloadFileArrayList.isNotEmpty()) {
        fragment.downloadFileArrayList.clear()
    }
}
