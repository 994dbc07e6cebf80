/*
 * Once the requested network is available, passes the downloaded firmware path to the activity's
 * uploadFW. Start and unavailable events are only logged.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import android.net.Network
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback

internal class AzdomeFirmwareUploadNetworkCallback(
    private val activity: AzdomeSettingsActivity,
    private val filePath: String?
) : NetworkCallback {
    override fun onNetworkStart() {
        activity.logStatus.info("onNetworkStart call back enter ")
    }

    override fun onNetworkAvailable(network: Network?) {
        activity.logStatus.info("onNetworkAvailable callback enter")

        // A null filePath becomes the text "null" through toString and is passed on as that text.
        activity.uploadFW(filePath.toString())
    }

    override fun onNetworkUnavailable() {
        activity.logStatus.error("onNetworkUnavailable callback enter")
    }
}
