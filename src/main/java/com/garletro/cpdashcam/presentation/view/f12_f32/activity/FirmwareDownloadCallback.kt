/*
 * Handles the end of a firmware download. On success it binds the app to the Wi-Fi network and
 * hands the downloaded file to the activity to push to the device. Every failure path stops
 * Progress and logs an error, while the success path leaves Progress running for the push that
 * follows.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import android.net.Network

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback

class FirmwareDownloadCallback(private val activity: F12F32SettingsActivity) : F12F32SettingsActivity.FWDownloadListener {
    override fun onComplete(filePaths: String?) {
        activity.logStatus.info("onComplete() inside writeFirmwareLocally invoked.")
        // The push needs the device's Wi-Fi network, so the file path is used only after
        // NetWorkBindUtils reports that Wi-Fi is available.
        NetWorkBindUtils.useWifiNetWork(activity, object : NetworkCallback {
            override fun onNetworkStart() {}

            override fun onNetworkAvailable(network: Network) {
                if (filePaths != null) {
                    activity.logStatus.info("Downloaded firmware file path---> $filePaths")
                    // The device-side file name comes from the local path through getFwFileName,
                    // and the full local path is passed as the source.
                    val filename = activity.getFwFileName(filePaths.toString())
                    activity.pushFirmwareToDevice("http://192.168.1.250/FW/", filename, filePaths.toString())
                } else {
                    activity.logStatus.error("Downloaded firmware file path is null")
                    Progress.stop()
                    UITools.displayToast(activity, activity, activity.getString(R.string.file_downloaded_failed), "failure")
                }
            }

            override fun onNetworkUnavailable() {
                activity.logStatus.error("Not able to switch to wifi at the time of push firmware to device")
                Progress.stop()
            }
        })
    }

    /**
     * Download progress is neither shown nor logged.
     */
    override fun onProgress(progress: Float) {}

    override fun onError(message: String?) {
        Progress.stop()
        activity.logStatus.error("Firmware Downloading api error $message")
    }
}
