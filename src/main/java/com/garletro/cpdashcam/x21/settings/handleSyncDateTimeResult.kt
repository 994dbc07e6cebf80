/*
 * Stops the progress indicator, then reports success only when the body is exactly "Successful"
 * and the status is 200. Any other pair, including a null body or "Successful" with 201, shows a
 * generic error.
 */
package com.garletro.cpdashcam.x21.settings

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools

internal fun X21SettingsActivity.handleSyncDateTimeResult(responseBody: String?, status: Int) {
    Progress.stop()
    if (responseBody == "Successful" && status == 200) {
        UITools.displayToast(this, this, getString(R.string.time_sync_completed), "success")
        return
    }
    UITools.displayToast(this, this, getString(R.string.something_went_wrong), "failure")
}
