/*
 * When the user confirms a download prompt and one of the four camera connection checks passes,
 * this code prepares the fragment's downloader and progress dialog and then starts the batch. It
 * writes into state owned by PlayBackFragment: the downloader, the success counter, the start
 * index and the dialog. continueToDownloadNew is called last so that it finds all of these already
 * set. Declining, or having no connected camera, leaves everything unchanged.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import android.app.ProgressDialog
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.presentation.UITools
import com.kdownloader.KDownloader

class DownloadConfirmListener(private val fragment: PlayBackFragment) : AlertHandlerClickListener{

    override fun onClick(isClickedValue: Boolean) {
        if (isClickedValue) {
            if (Utility.getDVRConnectionStatus(fragment.requireContext()) || Utility.getNovaTekConnectionStatus(
                    fragment.requireContext()
                ) || Utility.getJeliConnectionStatus(fragment.requireContext()) || Utility.getF12F32ConnectionStatus(
                    fragment.requireContext()
                )) {
                // Initialize the KDownloader object with a context
                fragment.kotlinDownloader = KDownloader.create(fragment.requireActivity())
                // The counter starts at 1 so the title reads "1 / N" while the first file is
                // downloading.
                fragment.downloadFileSuccessCount = 1

                // Both flags leave the Cancel button as the only way to close the dialog
                // mid-batch.
                fragment.downloadDialog.setCancelable(false)
                fragment.downloadDialog.setCanceledOnTouchOutside(false)
                fragment.downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                fragment.downloadDialog.setTitle("File downloading ${fragment.downloadFileSuccessCount} / ${fragment.downloadFileArrayList.size}")
                fragment.downloadDialog.setMessage("Please wait...")
                fragment.downloadDialog.setButton(
                    ProgressDialog.BUTTON_NEGATIVE,
                    fragment.getString(R.string.cancel)
                ) { dialog, _ ->
                    // Cancel operation using the KDownloader object
                    fragment.kotlinDownloader.cancelAll() // Cancel the download operation
                    // Emptying the shared list means no further queued file is picked up after the
                    // cancel.
                    fragment.downloadFileArrayList.clear()
                    dialog.cancel()
                    fragment.downloadDialog.dismiss()
                    UITools.displayToast(fragment.requireContext(),fragment.requireActivity(),"Downloads cancelled.","failure")
                }
                fragment.downloadDialog.show()
                // The index must be reset before continueToDownloadNew, so a new batch begins at
                // the first entry.
                fragment.downloadFileStartIndex = 0
                fragment.continueToDownloadNew()
            } else {
                return
            }
        }
    }
}
