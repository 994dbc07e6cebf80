/*
 * Handles the network phase of a rename: once a network is available it shows progress and sends
 * an UpdateDeviceRequest with the mapped id, customer id and entered name through the view model;
 * when no network is available it logs, shows a warning toast and stops progress.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import android.net.Network
import android.widget.EditText
import com.garletro.cpdashcam.data.update_device.UpdateDeviceRequest
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback

internal class RenameDeviceNetworkCallBack(
    private val activity: AzdomeSettingsActivity,
    private val deviceName: EditText
): NetworkCallback {
    override fun onNetworkStart() {
        activity.logStatus.info("onNetworkStart for cellular data for rename device")
    }

    override fun onNetworkAvailable(network: Network) {
        activity.logStatus.info("onNetworkStart & cellular traffic data available for rename device.")
        Progress.start(activity)
        val deviceName = deviceName
        // deviceMappedId is held as text; a non-numeric value such as abc gives null, so progress
        // is stopped and no request is sent.
        val mappedDeviceId = activity.deviceMappedId.toIntOrNull()
        if (mappedDeviceId != null) {
            val requestBody = UpdateDeviceRequest(
                mappedDeviceId,
                activity.customerId,
                deviceName.text.toString())
            activity.deviceFragmentViewModel.updateMappedDevice(requestBody)
        } else {
            Progress.stop()
        }
    }

    override fun onNetworkUnavailable() {
        activity.logStatus.error("Cellular Traffic Connection Failed. While Rename device from setting screen.")
        UITools.displayToast(activity, activity, "Cellular Traffic Connection Failed.", "warning")
        Progress.stop()
    }

}
