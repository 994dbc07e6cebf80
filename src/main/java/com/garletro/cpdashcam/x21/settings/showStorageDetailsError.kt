/*
 * Stops the progress indicator and shows a failure toast when storage details could not be
 * fetched.
 */
package com.garletro.cpdashcam.x21.settings

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools

internal fun X21SettingsActivity.showStorageDetailsError() {
    Progress.stop()
    UITools.displayToast(context = this, activity = this, msg = getString(R.string.unable_to_get_storage_details), msgType = "failure")
}
