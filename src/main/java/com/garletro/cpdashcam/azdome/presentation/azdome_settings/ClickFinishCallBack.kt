/*
 * Both outcomes stop the progress indicator and close the activity, so the screen finishes whether
 * the device call succeeds or fails.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.garletro.cpdashcam.data.utils.Progress
import com.ld.dashcam.library.interf.NetCallBack

internal class ClickFinishCallBack(private val activity: AzdomeSettingsActivity): NetCallBack {

    override fun onResponseSuccess(pObject: Any) {
        Progress.stop()
        activity.finish()
    }

    override fun onResponseError(pObject: Any) {
        Progress.stop()
        activity.finish()
    }

}
