/*
 * Reacts to the Wi-Fi bind for a firmware upload. Once Wi-Fi is available, it calls the view
 * model's updateFWToDevice to send the update command to the device. An unavailable network is
 * only logged.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import android.net.Network

import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback

class FirmwareUploadNetworkCallback(private val activity: F12F32SettingsActivity) : NetworkCallback {
    override fun onNetworkStart() {
        activity.logStatus.info("Network start on FW Upload")
    }

    override fun onNetworkAvailable(network: Network) {
        activity.logStatus.info("F12F32 FW Upload internet is switched to wifi network successfully")
        activity.logStatus.info("Restart device with command to update firmware")
        activity.viewModel.updateFWToDevice()
    }

    override fun onNetworkUnavailable() {
        activity.logStatus.error("F12F32 FW Upload internet is not switched to wifi network successfully")
    }
}
