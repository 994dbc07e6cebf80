/*
 * Alert click listener for the wrong-device dialog; onClick does nothing.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener

class PlayBackWrongDeviceAlertListener : AlertHandlerClickListener {
    override fun onClick(value: Boolean) {}
}
