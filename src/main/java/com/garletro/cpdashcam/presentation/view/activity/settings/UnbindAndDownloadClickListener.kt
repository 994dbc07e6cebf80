/*
 * When the alert is confirmed, this calls unbindProcessToNetwork and then startDownloadFirmWare,
 * in that order; a negative answer does nothing.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener

class UnbindAndDownloadClickListener(private val activity: SettingsActivity) : AlertHandlerClickListener {
    override fun onClick(value: Boolean) {
        if (value) {
            activity.unbindProcessToNetwork()
            activity.startDownloadFirmWare()
        }
    }
}
