/*
 * On a positive answer to the factory-reset success alert, finishes the settings activity's
 * affinity stack and opens DashboardActivity; a negative answer does nothing.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity

internal class AzdomeFactoryResetConfirm(
    private val activity: AzdomeSettingsActivity
) : AlertHandlerClickListener {
    override fun onClick(isClickedValue: Boolean) {
        if (isClickedValue) {
            activity.finishAffinity()
            UITools.switchActivityWithFinishAll(activity, DashboardActivity::class.java)
        }
    }
}
