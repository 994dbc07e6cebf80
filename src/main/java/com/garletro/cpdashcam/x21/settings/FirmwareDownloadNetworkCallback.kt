/*
 * Runs after a network is requested for pushing a downloaded firmware file. With a path, it logs
 * it, starts the progress indicator and hands the path to the activity's pushFirmwareToDevice. A
 * null path or an unavailable network ends the flow with a log, stopped progress and a
 * download-failed toast.
 */
package com.garletro.cpdashcam.x21.settings

import android.net.Network
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FirmwareDownloadNetworkCallback(private val filePaths: String?, private val activity: X21SettingsActivity) : NetworkCallback {
    public override fun onNetworkAvailable(network: Network?) {
        // Without a path there is nothing to push, so it reports failure on the main thread and
        // returns before any push starts.
        if (this.filePaths == null) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.logStatus.error("Downloaded firmware file path is null")
                Progress.stop()
                UITools.displayToast(context = activity, activity = activity, msg = activity.getString(R.string.file_downloaded_failed), msgType = "failure")
            }
            return
        }
        activity.logStatus.info("X21 Downloaded firmware file path---> ${this.filePaths}")
        // Progress is shown for the length of the push; onFirmwareUpdated is one place that stops
        // it.
        Progress.start(activity)
        activity.pushFirmwareToDevice(filePaths = this.filePaths)
    }

    public override fun onNetworkUnavailable() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.logStatus.error("Not able to switch to wifi at the time of push firmware to device")
            Progress.stop()
            UITools.displayToast(context = activity, activity = activity, msg = activity.getString(R.string.file_downloaded_failed), msgType = "failure")
        }
    }
    /**
     * Nothing happens when the network request starts.
     */
    public override fun onNetworkStart() {}
}
