/*
 * Advances a sequential download run: it retitles the dialog, and once the start index equals the
 * list size it shows a success toast and dismisses the dialog. It then increments the index and
 * continues on the IO dispatcher.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.lifecycleScope

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun downloadX21FileUpdate(
    fragment: X21PlaybackFragment
) {
    fragment.downloadDialog.setTitle("File downloading ${fragment.downloadFileArrayList.size}")
    if(fragment.downloadFileStartIndex == fragment.downloadFileArrayList.size){
        UITools.displayToast(
            fragment.requireActivity(),
            fragment.requireActivity(),
            fragment.getString(R.string.file_downloaded_success_fully),
            "success"
        )
        fragment.downloadDialog.dismiss()
    }
    fragment.downloadFileStartIndex += 1
    // Runs in the fragment's lifecycle scope, so the continuation is cancelled when that lifecycle
    // is destroyed.
    fragment.lifecycleScope.launch(Dispatchers.IO) {
        fragment.continueToDownloadNew()
    }
}
