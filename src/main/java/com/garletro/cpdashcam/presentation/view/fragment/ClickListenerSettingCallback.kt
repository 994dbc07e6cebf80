/*
 * Adapts the settings-dialog callback to the playback fragment by opening its location permissions
 * dialog.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.common.callback.SettingCallback
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity

class ClickListenerSettingCallback internal constructor(private val fragment: X21PlaybackFragment) : SettingCallback {

    override fun openSettingDialog() {
        // The cast throws if the fragment's activity is null or is not a DashboardActivity.
        fragment.showLocationPermissionsDialog(fragment.activity as DashboardActivity)
    }
}
