/*
 * Logs and shows a failure toast when the settings response is null, without touching the progress
 * indicator.
 */
package com.garletro.cpdashcam.x21.settings

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

internal fun X21SettingsActivity.onSettingsDataNull() {
    logStatus.error("Setting api response is null in x21")
    UITools.displayToast(context = this, activity = this, msg = getString(R.string.unable_to_get_jelie_setting_data), msgType = "failure")
}
