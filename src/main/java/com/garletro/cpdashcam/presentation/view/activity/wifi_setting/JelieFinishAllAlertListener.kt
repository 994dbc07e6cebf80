/*
 * Alert callback that, on a positive click, finishes every activity in the Wi-Fi settings
 * activity's affinity and then switches to the dashboard through UITools. A negative click changes
 * nothing.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity

class JelieFinishAllAlertListener(private val activity: WifiSettingActivity) :
    AlertHandlerClickListener {
    override fun onClick(isClickedValue: Boolean) {
        if (isClickedValue) {
            activity.finishAffinity()
            UITools.switchActivityWithFinishAll(activity, DashboardActivity::class.java)
        }
    }
}
