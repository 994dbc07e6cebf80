/*
 * Runs the firmware update steps that follow a finished upload. First it sends the camera the byte
 * length of the file at DashcamApplication's bin580Path. If the camera answers with status 0, it
 * asks the camera to start the update 300 ms later. A status 0 reply to that request closes the
 * task's activities and opens DashboardActivity, and a non-zero reply shows a failure toast. Every
 * other outcome stops the progress indicator and writes a log line.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.ld.dashcam.library.DashcamApplication
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.down.UploadListener
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import java.io.File

class UploadFirmwareListener(private val activity: AzdomeSettingsActivity): UploadListener {

    /**
     * If no file exists at bin580Path, File.length() returns 0, and that 0 is still sent as the
     * size.
     */
    override fun onComplete() {
        activity.logStatus.info("uploadFile api onComplete ")
        activity.manager.pushNovatekFirmwareSize(
            File(DashcamApplication.getInstance().bin580Path).length(),
            object : NetCallBack {
                override fun onResponseSuccess(response: Any?) {
                    activity.logStatus.info("pushNovatekFirmwareSize success response $response")
                    if (response != null) {
                        try {
                            // A reply that is not a CamListCmdBean throws ClassCastException here,
                            // and the catch below handles it. On status 0 the indicator is left
                            // running. The start request is posted on the tvLoopRecording view, so
                            // it runs on that view's message queue after 300 ms.
                            val bean = response as CamListCmdBean?
                            if (bean!!.status == 0) {
                                // Give the camera a moment before telling it to start the update
                                activity.settingsActivityBinding.tvLoopRecording
                                    .postDelayed({ activity.manager.updateNovatekPush(
                                        TimeoutNetCallBack(
                                            object : NetCallBack {
                                                // The indicator is stopped first, whatever the
                                                // reply. A null reply then ends with only the log
                                                // line.
                                                override fun onResponseSuccess(response: Any?) {
                                                    Progress.stop()
                                                    activity.logStatus.info("updateNovatekPush api response $response}")
                                                    try {
                                                        if (response != null) {
                                                            // An unexpected reply type fails this cast and is
                                                            // only logged by the catch.
                                                            val cmdBean = response as CamListCmdBean
                                                            if (cmdBean.status == 0) {
                                                                // here update done
                                                                activity.finishAffinity()
                                                                UITools.switchActivityWithFinishAll(
                                                                    activity,
                                                                    DashboardActivity::class.java
                                                                )
                                                            } else {
                                                                // A non-zero status means the camera refused the
                                                                // start, so only a failure toast is shown and no
                                                                // navigation happens.
                                                                UITools.displayToast(
                                                                    activity,
                                                                    activity,
                                                                    activity
                                                                        .getString(R.string.something_went_wrong),
                                                                    "failure"
                                                                )
                                                            }
                                                        }
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                        activity.logStatus.error(
                                                            "updateNovatekPush api response exception found " + Unit
                                                        )
                                                        Progress.stop()
                                                    }
                                                }

                                                // A failed start request stops the indicator and
                                                // logs the response, with no toast.
                                                override fun onResponseError(response: Any?) {
                                                    activity.logStatus
                                                        .error("updateNovatekPush api onResponseError $response")
                                                    Progress.stop()
                                                }
                                            }
                                        )
                                    )
                                    }, 300)
                            } else {
                                // A non-zero status for the size push ends the flow here, and the
                                // update start is never requested.
                                Progress.stop()
                                activity.logStatus
                                    .error("pushNovatekFirmwareSize non-zero status ${bean.status}")
                            }
                        } catch (e: Exception) {
                            Progress.stop()
                            e.printStackTrace()
                            activity.logStatus.error(
                                "pushNovatekFirmwareSize success response exception found " + Unit
                            )
                        }
                    } else {
                        // A null reply to the size push is treated as a silent failure.
                        Progress.stop()
                        activity.logStatus
                            .info("pushNovatekFirmwareSize success response getting null")
                    }
                }
                // A failed size push only logs the response and stops the indicator.
                override fun onResponseError(response: Any?) {
                    activity.logStatus.info("pushNovatekFirmwareSize onResponseError response $response")
                    Progress.stop()
                }
            }
        )
    }

    /**
     * An upload failure skips both the size push and the update start.
     */
    override fun onError(response: String?) {
        activity.logStatus.info("uploadFile onResponseError response $response")
        Progress.stop()
    }

}
