/*
 * Opens StorageActivity without finishing this screen only when GlobalConstants.sdCardStatusValue
 * equals the localized available-card text. Any other status, including null, shows a no-SD-card
 * toast instead.
 */
package com.garletro.cpdashcam.x21.settings

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.storage.StorageActivity

internal fun X21SettingsActivity.openStorageIfSdCardAvailable() {
    if (GlobalConstants.sdCardStatusValue == getString(R.string.x21_sd_card_available)) {
        UITools.switchActivity(activity = this, cls = StorageActivity::class.java, isFinish = false)
    } else {
        UITools.displayToast(context = this, activity = this, msg = getString(R.string.no_sd_card), msgType = "failure")
    }
}
