/*
 * Persists the fragment's MAC address, then saves GPS support as "Yes" when gpsStatus is non-empty
 * and "No" otherwise.
 */
package com.garletro.cpdashcam.presentation.view.fragment

suspend fun PlayBackFragment.playBackSaveDeviceStatus() {
    deviceDetailStoreManager.saveDashCamMacAddress(macAddresses)

    if (gpsStatus.isNotEmpty()) {
        deviceDetailStoreManager.saveGPSSupportStatus("Yes")
    } else {
        deviceDetailStoreManager.saveGPSSupportStatus("No")
    }
}
