/*
 * Ends the firmware upgrade flow: it stops progress, logs the returned code, shows a success toast
 * and finishes the activity.
 */
package com.garletro.cpdashcam.x21.settings

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools

internal fun X21SettingsActivity.onFirmwareUpdated(code: Int) {
    Progress.stop()
    logStatus.info("Firmware upgraded X21 device success $code")
    UITools.displayToast(context = this, activity = this, msg = getString(R.string.firmware_updated_success), msgType = "success")
    finish()
}
