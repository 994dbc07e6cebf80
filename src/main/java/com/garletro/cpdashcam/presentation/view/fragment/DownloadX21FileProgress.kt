/*
 * Moves a sequential download forward. It titles the dialog with the list size, and once the start
 * index reaches that size it shows a success toast and closes the dialog. It then increments the
 * index and launches the next download task on the IO dispatcher.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private suspend fun PlayBackFragment.downloadX21FileProgress() {
    downloadDialog.setTitle("File downloading ${downloadFileArrayList.size}")
    if (downloadFileStartIndex == downloadFileArrayList.size) {
        UITools.displayToast(
            requireActivity(),
            requireActivity(),
            getString(R.string.file_downloaded_success_fully),
            "success"
        )
        downloadDialog.dismiss()
    }
    downloadFileStartIndex++
    lifecycleScope.launch(Dispatchers.IO) {
        downloadX21FileTask()
    }
}
