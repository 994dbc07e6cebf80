/*
 * Opens the fragment's location permissions dialog when settings are requested. The host activity
 * must be a DashboardActivity, or the cast throws.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.common.callback.SettingCallback
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity

class SettingDialogCallback(private val fragment: LiveFragment) :
    SettingCallback {
    override fun openSettingDialog() {
        fragment.showLocationPermissionsDialog(
            fragment.activity as DashboardActivity)
    }
}
