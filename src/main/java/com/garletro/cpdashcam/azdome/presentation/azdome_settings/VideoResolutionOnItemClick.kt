/*
 * Reacts to the alert's answer: OK calls the activity's setNovaTekAdasValue with 0 and true, and
 * any other answer closes its bottom sheet.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener

class VideoResolutionOnItemClick(private val activity: AzdomeSettingsActivity) :
    AlertHandlerClickListener {
    override fun onClick(isOkButtonClicked: Boolean) {
        if (isOkButtonClicked) {
            activity.setNovaTekAdasValue(0,true)
        } else {
            // Dismisses only a sheet that is still showing.
            if (activity.bottomSheetDialog.isShowing) {
                activity.bottomSheetDialog.dismiss()
            }
        }
    }
}
