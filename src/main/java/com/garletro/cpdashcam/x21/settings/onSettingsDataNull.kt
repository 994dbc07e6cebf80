package com.garletro.cpdashcam.x21.settings

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

/**
 * Called when the settings API returns null; logs it and shows a failure toast.
 */
internal fun X21SettingsActivity.onSettingsDataNull() {
    logStatus.error("Setting api response is null in x21")
    val string = getString(R.string.unable_to_get_jelie_setting_data)
    UITools.displayToast(context = this, activity = this, msg = string, msgType = "failure")
}
