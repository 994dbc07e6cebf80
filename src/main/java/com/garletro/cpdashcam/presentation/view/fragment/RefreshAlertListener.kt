/*
 * Refreshes the device page on any alert click, whatever boolean value is passed in.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener

class RefreshAlertListener(private val fragment: DeviceFragment) : AlertHandlerClickListener {
    override fun onClick(value: Boolean) {
        fragment.refreshPage()
    }
}
