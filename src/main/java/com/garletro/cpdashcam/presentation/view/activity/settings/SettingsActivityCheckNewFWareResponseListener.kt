/*
 * Handles the user's answer to the new-firmware prompt. On a yes, it binds the app to the mobile
 * network. Once that network is available, it shows a count dialog and starts downloading the
 * firmware named in the OTA response, using the activity's device identifiers. A no does nothing.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import android.net.Network

import com.garletro.cpdashcam.azdome.presentation.azdome_settings.ota.AzdomeOtaResponseModel
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback

class SettingsActivityCheckNewFWareResponseListener(
    private val activity: SettingsActivity,
    private val data: AzdomeOtaResponseModel
) : AlertHandlerClickListener {
    override fun onClick(value: Boolean) {

        // A false answer is ignored, so declining starts no network binding and no download.
        if (value) {
            NetWorkBindUtils.useMobileNetWork(activity,object : NetworkCallback {
                override fun onNetworkStart() {}
                override fun onNetworkAvailable(network: Network) {
                    // Continue with download
                    SettingsActivity.RetrofitClient.showCountDialog()
                    // The build time and file name come from the response given at construction,
                    // while the device fields are read from the activity only when the network
                    // comes up.
                    activity.downloadLatestFirmWare(
                        activity.DEV_UUID, activity.DEV_MAC, activity.DEV_DevID,
                        data.buildDateTime,
                        data.fileName,
                        activity.DEV_Lang
                    )
                }

                // If the mobile network never becomes available, no dialog is shown and no
                // download starts.
                override fun onNetworkUnavailable() {}
            })

        }
    }
}
