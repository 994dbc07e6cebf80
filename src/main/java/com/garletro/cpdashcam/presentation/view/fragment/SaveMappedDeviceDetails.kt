package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.mapped_device.Response

/**
 * Stores GPS support as the string "No" together with the map and customer ids.
 */
suspend fun DeviceFragment.saveMappedDeviceDetails(mappedDevice: Response) {
    deviceDetailStoreManager.saveGPSSupportStatus("No")
    deviceDetailStoreManager.saveMapId(mappedDevice.mapId)
    deviceDetailStoreManager.saveCustomerId(mappedDevice.customerId)
}

/**
 * Same as saveMappedDeviceDetails, but it first marks the session as cellular live.
 */
suspend fun DeviceFragment.saveCellularDeviceDetails(mappedDevice: Response) {
    deviceDetailStoreManager.saveCellularLive(true)

    deviceDetailStoreManager.saveGPSSupportStatus("No")
    deviceDetailStoreManager.saveMapId(mappedDevice.mapId)
    deviceDetailStoreManager.saveCustomerId(mappedDevice.customerId)
}
