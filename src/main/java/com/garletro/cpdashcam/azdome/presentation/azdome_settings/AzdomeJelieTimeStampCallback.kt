/*
 * Handles the device's reply to the timestamp on/off request. It stops the progress indicator and
 * turns the reply into a number through the activity. A value of 0 or 1 dismisses the bottom sheet
 * and shows a success toast; any other value shows a failure toast. Errors and exceptions only
 * stop the progress and log.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.interf.NetCallBack

internal class AzdomeJelieTimeStampCallback(
    private val activity: AzdomeSettingsActivity
) : NetCallBack {
    override fun onResponseSuccess(response: Any?) {
        // Progress.stop runs first on each path, so the indicator ends whatever the reply.
        Progress.stop()
        try {
            activity.logStatus.info("doJelieTimeStampOnOff api response $response")
            Progress.stop()

            // A null reply shows no toast at all.
            if (response != null){
                val res = activity.getValueFromString(response.toString())
                // For example, a parsed 0 or 1 counts as success, while 2 shows the failure toast.
                if (res==1||res==0){
                    Progress.stop()
                    val bottomSheetDialog = activity.bottomSheetDialog
                    if (bottomSheetDialog.isShowing) {
                        bottomSheetDialog.dismiss()
                    }
                    val successString= activity.getString(R.string.set_success)
                    UITools.displayToast(activity, activity, successString,
                        "success"
                    )
                }else{
                    val error = activity.getString(R.string.something_went_wrong)
                    UITools.displayToast(activity, activity, error,
                        "failure"
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            activity.logStatus.error("doJelieTimeStampOnOff api calling onResponseSuccess exception generated $Unit")
            Progress.stop()
        }
    }

    override fun onResponseError(error: Any?) {
        Progress.stop()
        activity.logStatus.error("doJelieTimeStampOnOff api calling onResponseError $error")
    }
}
