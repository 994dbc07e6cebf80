package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

/**
 * Shows the Wi-Fi reset success alert; confirming it returns to the dashboard.
 */
internal class ResetWifiSuccessAction(val activity: WifiSettingActivity) {
    fun execute() {
        // The listener returns to the dashboard only when the alert's click reports true.
        UITools.displayAlert(
            activity,
            activity.getString(R.string.reset_wifi_success),
            ResetWifiClickListener(activity)
        )
    }
}
