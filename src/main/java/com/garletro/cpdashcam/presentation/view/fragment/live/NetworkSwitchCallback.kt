/*
 * Reacts to network callback events on the live screen. A network becoming available triggers the
 * fragment's location request; start and loss are only logged.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.net.Network
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback

class NetworkSwitchCallback(private val fragment: LiveFragment) :
    NetworkCallback {

    override fun onNetworkStart() {
        fragment.logStatus.info("Network start on Live Screen Map")
    }

    override fun onNetworkAvailable(network: Network) {
        fragment.logStatus.info("Successfully switched to Cellular network.")
        // Location is requested only after a network is reported available.
        fragment.requestLocation()
    }

    override fun onNetworkUnavailable() {
        fragment.logStatus.error("F12F32 FW Upload internet is not switched to wifi network successfully")
    }

}
