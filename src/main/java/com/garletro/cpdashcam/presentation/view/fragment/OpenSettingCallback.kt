/*
 * Forwards a settings-dialog request to the owner's location permission dialog. It passes the
 * hosting activity cast to DashboardActivity, so the cast throws if there is no such activity.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.common.callback.SettingCallback
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity

class OpenSettingCallback(
    private val owner: PlayBackFragment
) : SettingCallback {

    override fun openSettingDialog() {
        owner.showLocationPermissionsDialog(owner.activity as DashboardActivity)
    }
}
