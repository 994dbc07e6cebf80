/*
 * Starts a batch download after the user confirms a dialog and the X21 connection check passes. It
 * creates a fresh downloader, resets the fragment's success counter and start index, and shows a
 * non-cancelable horizontal progress dialog. It then hands control to the fragment's
 * continueToDownloadNew. The dialog's Cancel button undoes the batch: it cancels all downloader
 * tasks, asks the camera to cancel on an IO coroutine, and clears the pending file list.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import android.app.ProgressDialog
import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.presentation.UITools
import com.kdownloader.KDownloader
import tortenia.com.GPCamLib.CamWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadConfirmClickListener(private val fragment:X21PlaybackFragment) : AlertHandlerClickListener {
    override fun onClick(isClickedValue: Boolean) {
        if (isClickedValue) {
            if (Utility.getX21ConnectionStatus(fragment.requireContext())) {
                fragment.kotlinDownloader = KDownloader.create(fragment.requireActivity())
                fragment.downloadFileSuccessCount = 0
                fragment.downloadDialog.setCancelable(false)
                fragment.downloadDialog.setCanceledOnTouchOutside(false)
                fragment.downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                // The title counts from zero against the queue size, for example "File downloading
                // 0 / 5" when five files are queued.
                fragment.downloadDialog.setTitle("File downloading " + fragment.downloadFileSuccessCount + " / " + fragment.downloadFileArrayList.size)
                fragment.downloadDialog.setMessage("Please wait...")

                fragment.downloadDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    fragment.getString(R.string.cancel)
                ) { dialog, _ ->
                    fragment.kotlinDownloader.cancelAll()
                    // The camera-side cancel is only sent while the connection check still passes,
                    // but the local cleanup below runs either way.
                    if (Utility.getX21ConnectionStatus(fragment.requireContext())) {
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            CamWrapper.getInstance().SMCancelDownload()
                        }
                    }
                    fragment.downloadFileArrayList.clear()
                    dialog.cancel()
                    fragment.downloadDialog.dismiss()
                    UITools.displayToast(
                        fragment.requireContext(),
                        fragment.requireActivity(),
                        "Downloads cancelled.",
                        "failure"
                    )
                }
                fragment.downloadDialog.show()
                // The start index is reset just before continueToDownloadNew is called, so the
                // batch is driven from index 0 of downloadFileArrayList.
                fragment.downloadFileStartIndex = 0
                fragment.continueToDownloadNew()
            }
        }
    }
}
