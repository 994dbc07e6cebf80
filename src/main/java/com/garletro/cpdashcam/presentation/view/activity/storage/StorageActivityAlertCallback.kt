/*
 * Acts on a confirmation alert: only a true click shows progress, logs and starts SD card
 * formatting through the view model; false does nothing.
 */
package com.garletro.cpdashcam.presentation.view.activity.storage

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.data.utils.Progress

class StorageActivityAlertCallback(private val activity: StorageActivity) : AlertHandlerClickListener {
    override fun onClick(isClickedValue: Boolean) {
        if (isClickedValue) {
            Progress.start(activity)
            activity.logStatus.info("Formatting SD Card")
            activity.storageViewModel.formatSDCard()
        }
    }
}
