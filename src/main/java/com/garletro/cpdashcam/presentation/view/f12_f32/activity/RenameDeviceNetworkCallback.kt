/*
 * Sends a device rename to the server once the cellular network is ready. It copies the activity's
 * mapId into deviceMappedId as text, logs the ids and the new name, and posts an
 * UpdateDeviceRequest through deviceFragmentViewModel. If the network is lost, it shows a warning
 * toast and stops Progress.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import android.net.Network
import android.widget.EditText

import com.garletro.cpdashcam.data.update_device.UpdateDeviceRequest
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback

class RenameDeviceNetworkCallback(private val activity: F12F32SettingsActivity, private val deviceName:EditText) : NetworkCallback {

    override fun onNetworkStart() {
        activity.logStatus.info("onNetworkStart for cellular data for rename device")
    }

    override fun onNetworkAvailable(network: Network) {
        activity.deviceMappedId = activity.mapId.toString()
        activity.logStatus.info("Device Mapped Id  : ${activity.deviceMappedId}")
        activity.logStatus.info("Customer Id  : ${activity.customerId}")
        activity.logStatus.info("Device Name  : ${deviceName.text}")
        // The request is sent only when deviceMappedId parses as an Int: for example, a mapId of
        // 42 becomes "42" and then 42, while a non-numeric id sends nothing.
        activity.deviceMappedId.toIntOrNull()?.let{
            activity.deviceFragmentViewModel.updateMappedDevice(UpdateDeviceRequest(mapId = it,
                customerId=activity.customerId,
                friendlyName = deviceName.text.toString()))
        }
    }

    override fun onNetworkUnavailable() {
        activity.logStatus.error("Cellular Traffic Connection Failed. While Rename device from setting screen.")
        UITools.displayToast(activity, activity, "Cellular Traffic Connection Failed.", "warning")
        Progress.stop()
    }

}
