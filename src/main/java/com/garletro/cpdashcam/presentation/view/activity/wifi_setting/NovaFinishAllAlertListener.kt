/*
 * Alert callback for a positive click that closes every activity sharing the Wi-Fi settings
 * activity's affinity, then opens the dashboard through UITools. Any other click is ignored.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity

class NovaFinishAllAlertListener(private val activity: WifiSettingActivity) :
    AlertHandlerClickListener {
    override fun onClick(isClickedValue: Boolean) {
        if (isClickedValue) {
            activity.finishAffinity()
            UITools.switchActivityWithFinishAll(activity, DashboardActivity::class.java)
        }
    }
}
