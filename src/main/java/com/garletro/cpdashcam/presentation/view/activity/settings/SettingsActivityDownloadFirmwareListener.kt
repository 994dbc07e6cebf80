/*
 * Receives firmware download events. When a file has been saved, it rebinds the app to Wi-Fi and
 * uploads the file to the dashcam once that network is available. The dashcam must still be
 * connected at that point. Progress and errors are only logged.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import android.net.Network

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback

class SettingsActivityDownloadFirmwareListener(val activity: SettingsActivity) : SettingsActivity.ApicalDownloadListener {

    override fun onProgress(progress: Float) {
        activity.logStatus.info("onProgress Apical $progress")
    }

    /**
     * A null path is not rejected here: the Wi-Fi binding still runs, but the upload is skipped
     * later.
     */
    override fun onComplete(filePath: String?) {
        activity.logStatus.info("downloadFile path $filePath")
        activity.logStatus.info("Using NetWorkBindUtils.useWifiNetWork before upload Firmware ")

        NetWorkBindUtils.useWifiNetWork(activity, object: NetworkCallback {

            override fun onNetworkStart() {
                activity.logStatus.info("onNetworkStart call back enter ")
            }

            override fun onNetworkAvailable(network: Network) {
                activity.logStatus.info("onNetworkAvailable callback enter")
                // The connection is checked only after Wi-Fi is bound, so a dashcam that dropped
                // off during the download gets a warning toast instead of an upload.
                if(Utility.getDVRConnectionStatus(activity)) {

                    if (filePath != null) {
                        activity.uploadNewVersion(filePath)
                    }

                } else {
                    UITools.displayToast(activity, activity, activity.getString(R.string.dash_cam_not_connected), "warning")
                }
            }

            // Only logged, so the upload never starts and the user is not told.
            override fun onNetworkUnavailable() {
                activity.logStatus.error("onNetworkUnavailable callback enter")
            }

        })

    }

    /**
     * Download errors get no toast or retry, only this log line.
     */
    override fun onError(error: String?) {
        activity.logStatus.error("On Error $error")
    }

}
