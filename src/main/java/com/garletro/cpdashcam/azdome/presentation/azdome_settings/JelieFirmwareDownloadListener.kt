/*
 * Reacts to a firmware download for the activity: progress and errors are only logged, and on
 * completion the downloaded file is installed on the device. Completion first asks
 * NetWorkBindUtils to use the Wi-Fi network. Once that network is available, a progress indicator
 * starts, jlManager.pushJlFirmware sends the file, and a non-null reply triggers
 * jlManager.resetDev. A reset reply of "1" closes the task and opens DashboardActivity.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import android.net.Network
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback
import java.io.File

class JelieFirmwareDownloadListener( private val activity : AzdomeSettingsActivity) : AzdomeSettingsActivity.JelieDownloadListener {
    override fun onProgress(progress: Float) {
        activity.logStatus.info("onProgress jelie " + progress)
    }
    /**
     * filePaths is treated as one path and wrapped in a single File.
     */
    override fun onComplete(filePaths: String) {
        activity.logStatus.info("filePaths of Jelie " + filePaths)
        NetWorkBindUtils.useWifiNetWork(activity, object :
            NetworkCallback {
            // All the upload work lives in this callback, so the push only starts once a Wi-Fi
            // network is reported available.
            override fun onNetworkAvailable(network: Network) {
                Progress.start(activity)
                activity.jlManager.pushJlFirmware(activity, File(filePaths), object :
                    NetCallBack {
                    override fun onResponseSuccess(response: Any?) {
                        // The indicator stops on every upload reply, before the null check, so it
                        // is no longer shown while the reset request runs.
                        Progress.stop()
                        activity.logStatus.info("Upload M200 Firmware success Response " + response)
                        if (response != null) {
                            activity.logStatus.info("Upload/Push M200 firmware to server api success response " + response)
                            activity.jlManager.resetDev(activity, TimeoutNetCallBack(object :
                                NetCallBack {
                                override fun onResponseSuccess(response: Any?) {
                                    activity.logStatus.info("Reset M200 Device api response after success fully upload latest firmware " + response)
                                    if (response != null) {
                                        // Only the exact text "1" counts as a successful reset;
                                        // any other non-null reply leads to nothing further, not
                                        // even a log line.
                                        if (response.toString() == "1") {
                                            // finishAffinity closes this activity and the ones
                                            // below it in its task before the dashboard is
                                            // launched.
                                            activity.finishAffinity()
                                            UITools.switchActivityWithFinishAll(
                                                activity,
                                                DashboardActivity::class.java
                                            )
                                        }
                                    } else {
                                        activity.logStatus.error("Reset M200 Device api response after success fully upload latest fw is null")
                                    }
                                }

                                override fun onResponseError(response: Any?) {
                                    activity.logStatus.error("Reset M200 Device api onResponseError " + response)
                                    Progress.stop()
                                }
                            }))
                        } else {
                            activity.logStatus.error("Upload M200 Firmware api Response getting null ")
                            Progress.stop()
                        }

                    }

                    override fun onResponseError(response: Any?) {
                        Progress.stop()
                        activity.logStatus.error("Upload M200 firmware onResponseError  " + response)
                    }
                })
            }

            // No indicator has been started at this point, so nothing needs stopping when no Wi-Fi
            // network is found.
            override fun onNetworkUnavailable() {}

            override fun onNetworkStart() {}
        })
    }

    override fun onError(message: String) {
        activity.logStatus.info("onError jelie " + message)
    }
}
