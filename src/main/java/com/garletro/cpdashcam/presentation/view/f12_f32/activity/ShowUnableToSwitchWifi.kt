/*
 * Shows a failure toast with the unable-to-switch-to-Wi-Fi message, passing the activity as both
 * of UITools' first two arguments.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

suspend fun F12F32SettingsActivity.showUnableToSwitchWifi(){
    UITools.displayToast(
        this,
        this,
        getString(R.string.unable_to_switch_to_wifi),
        "failure"
    )
}
