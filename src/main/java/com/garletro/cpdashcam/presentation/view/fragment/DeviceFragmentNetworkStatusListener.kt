/*
 * Implements the NetworkUtils status listener with empty callbacks, so registering it reacts to no
 * connectivity change.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.blankj.utilcode.util.NetworkUtils

class DeviceFragmentNetworkStatusListener : NetworkUtils.OnNetworkStatusChangedListener {
    override fun onDisconnected() {
        // Not handled
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        // Not handled
    }
}
