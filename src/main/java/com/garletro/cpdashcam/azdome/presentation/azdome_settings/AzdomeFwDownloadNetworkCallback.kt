/*
 * Runs after the user confirms an update and a mobile network is requested. When a network is
 * available, it shows the count dialog and logs the device identifiers and the OTA data's build
 * date and file name. It then asks the activity to download the latest firmware with these values.
 * Start does nothing, and unavailability is only logged.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import android.net.Network
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.ota.AzdomeOtaResponseModel
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback

internal class AzdomeFwDownloadNetworkCallback(
    private val activity: AzdomeSettingsActivity,
    private val DEV_UUID: String,
    private val DEV_MAC: String,
    private val DEV_DevID: String,
    private val data: AzdomeOtaResponseModel,
    private val DEV_Lang: String
) : NetworkCallback {
    override fun onNetworkStart() {

    }

    override fun onNetworkAvailable(network: Network?) {
        AzdomeSettingsActivity.RetrofitClient.showCountDialog()
        activity.logStatus.info("uuid : $DEV_UUID")
        activity.logStatus.info("devMAC : $DEV_MAC")
        activity.logStatus.info("devDeviceId : $DEV_DevID")
        activity.logStatus.info("devBuildDate : ${data.buildDateTime}")
        // This line logs the file name under the devBuildDate label.
        activity.logStatus.info("devBuildDate : " + data.fileName)
        activity.logStatus.info("devLang : $DEV_Lang")
        activity.downloadLatestFirmWare(
            DEV_UUID,
            DEV_MAC,
            DEV_DevID,
            data.buildDateTime,
            data.fileName,
            DEV_Lang
        )
    }

    override fun onNetworkUnavailable() {
        activity.logStatus.info("Network Unavailable in Azdome Setting Activity.")
    }
}
