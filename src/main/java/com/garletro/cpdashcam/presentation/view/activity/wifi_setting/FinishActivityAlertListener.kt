/*
 * Alert callback that finishes the Wi-Fi settings activity on a positive click and ignores any
 * other click.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener

class FinishActivityAlertListener(private val activity: WifiSettingActivity) :
    AlertHandlerClickListener {
    override fun onClick(isClickedValue: Boolean) {
        if (isClickedValue) {
            activity.finish()
        }
    }
}
