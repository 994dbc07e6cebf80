/*
 * Click listener for the device-type warning alert that ignores the clicked value.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener

class DeviceTypeWarningListener : AlertHandlerClickListener {
    override fun onClick(value: Boolean) {
    }

}
