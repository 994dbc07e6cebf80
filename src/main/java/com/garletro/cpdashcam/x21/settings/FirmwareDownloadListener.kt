/*
 * Reacts to the end of a firmware download. On success it passes the downloaded path to a
 * FirmwareDownloadNetworkCallback through NetWorkBindUtils.useWifiNetWork, and that callback
 * pushes the file to the device. On error it stops the progress indicator, logs the message and
 * shows a download-failed toast.
 */
package com.garletro.cpdashcam.x21.settings

import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FirmwareDownloadListener(private val activity: X21SettingsActivity) : X21SettingsActivity.FWDownloadListener {
    public override fun onProgress(progress: Float) {}
    public override fun onComplete(filePaths: String?) {
        NetWorkBindUtils.useWifiNetWork(activity, FirmwareDownloadNetworkCallback(filePaths = filePaths, activity = activity))
    }

    public override fun onError(message: String?) {
        Progress.stop()
        // Logging and the toast run on the main dispatcher in the activity's lifecycle scope, so
        // they do not run once that scope is cancelled.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.logStatus.error("X21 Firmware Downloading api error $message")
            UITools.displayToast(context = activity, activity = activity, msg = activity.getString(R.string.file_downloaded_failed), msgType = "failure")
        }
    }
}
