package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.ld.dashcam.library.down.DownloadListener
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils

/**
 * Logs firmware download progress and, once the file is downloaded,
 * switches to the Wi-Fi network to upload it to the device.
 */
internal class AzdomeFirmwareDownloadListener(
    private val activity: AzdomeSettingsActivity
) : DownloadListener {

    override fun onComplete(filePath: String?) {
        activity.logStatus.info("downloadFile path $filePath")
        activity.logStatus.info("Using NetWorkBindUtils.useWifiNetWork before upload Firmware ")
        NetWorkBindUtils.useWifiNetWork(
            activity,
            AzdomeFirmwareUploadNetworkCallback(activity,filePath)
        )
    }

    override fun onError(error: String?) {
        activity.logStatus.error("On Error $error")
    }

    override fun onProgress(progress: Float) {
        activity.logStatus.info("Progress count $progress")
    }
}
