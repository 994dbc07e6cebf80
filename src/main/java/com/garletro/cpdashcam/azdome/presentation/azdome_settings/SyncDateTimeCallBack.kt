/*
 * Handles the reply to the device date-time sync request. It stops the progress indicator, logs
 * the reply and shows a toast on the settings activity. Any non-null reply counts as success, and
 * its content is never inspected.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.interf.NetCallBack

class SyncDateTimeCallBack(private val activity: AzdomeSettingsActivity): NetCallBack {
    /**
     * The indicator is stopped before any branch, so it is hidden on every path, including a null
     * reply.
     */
    override fun onResponseSuccess(response: Any?) {
        Progress.stop()
        activity.logStatus.info("Sync date time api response M-200" + response)
        try {
            if (response != null) {
                Progress.stop()
                activity.logStatus.info("syncDeviceTime api success response $response")
                UITools.displayToast(activity, activity, activity
                    .getString(R.string.set_success), "success")
            } else {
                activity.logStatus.info("Jeli syncDeviceTime api response null")
                Progress.stop()
                UITools.displayToast(activity, activity, activity
                    .getString(R.string.something_went_wrong), "failure")
            }
        } catch (e: Exception) {
            // An exception while logging or building the success toast ends in the failure toast
            // instead.
            e.printStackTrace()
            activity.logStatus.info("Jeli syncDeviceTime api response exception found " + Unit)
            Progress.stop()
            UITools.displayToast(activity, activity, activity
                .getString(R.string.something_went_wrong), "failure")
        }
    }
    /**
     * A request error shows the generic failure toast, and the response is logged at both info and
     * error level.
     */
    override fun onResponseError(response: Any?) {
        Progress.stop()
        activity.logStatus.info("Sync Jelli device time onResponse Error $response")
        activity.logStatus.error("Sync Jelli device time onResponse Error $response")
        UITools.displayToast(
            activity,
            activity,
            activity.getString(R.string.something_went_wrong),
            "failure"
        )
    }
}
