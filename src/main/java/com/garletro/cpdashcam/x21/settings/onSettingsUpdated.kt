/*
 * Sets the caller's shared flag to true through the Ref, so the caller sees the update. It then
 * stops progress, shows a success toast and refreshes the page.
 */
package com.garletro.cpdashcam.x21.settings

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import kotlin.jvm.internal.Ref

internal fun X21SettingsActivity.onSettingsUpdated(isUpdateSettings: Ref.BooleanRef) {
    isUpdateSettings.element = true
    Progress.stop()
    UITools.displayToast(context = this, activity = this, msg = getString(R.string.set_success), msgType = "success")
    refreshPage()
}
