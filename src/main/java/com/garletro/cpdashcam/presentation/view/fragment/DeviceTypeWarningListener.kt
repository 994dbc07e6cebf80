/*
 * Alert click listener whose onClick ignores the given value and does nothing.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener

class DeviceTypeWarningListener : AlertHandlerClickListener {

    override fun onClick(value: Boolean)  = Unit
}
