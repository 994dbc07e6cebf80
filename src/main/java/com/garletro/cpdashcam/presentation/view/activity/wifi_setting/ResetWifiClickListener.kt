/*
 * Reacts to the reset-success alert: a confirming click finishes this activity and those below it
 * with the same affinity, then opens the dashboard; otherwise nothing happens.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity

class ResetWifiClickListener internal constructor(val activity: WifiSettingActivity) : AlertHandlerClickListener {
    override fun onClick(isClickedValue: Boolean) {
        if (isClickedValue) {
            activity.finishAffinity()
            UITools.switchActivityWithFinishAll(activity, DashboardActivity::class.java)
        }
    }
}
