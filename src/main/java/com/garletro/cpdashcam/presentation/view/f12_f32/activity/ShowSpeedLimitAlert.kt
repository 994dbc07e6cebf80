/*
 * Turns speedLimitAlertDefaultValue into display text through Utility.getF12F32SpeedLimitAlert,
 * shows that text in the tvSpeedLimit view, and logs both the raw value and the text.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import com.garletro.cpdashcam.data.utils.Utility

internal suspend fun F12F32SettingsActivity.showSpeedLimitAlert() {
    val speedAlertValue =
        Utility.getF12F32SpeedLimitAlert(speedLimitAlertDefaultValue, this)
    f12F32SettingsActivityBinding.tvSpeedLimit.text = speedAlertValue
    logStatus.info("Speed limit alert default value $speedLimitAlertDefaultValue")
    logStatus.info("Speed limit alert default value text string $speedAlertValue")
}
