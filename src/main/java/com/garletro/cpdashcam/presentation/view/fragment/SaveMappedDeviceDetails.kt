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
 * Like saveMappedDeviceDetails for a GPS camera: it first marks the session as cellular live and
 * stores GPS support as "Yes".
 */
suspend fun DeviceFragment.saveCellularDeviceDetails(mappedDevice: Response) {
    deviceDetailStoreManager.saveCellularLive(true)

    deviceDetailStoreManager.saveGPSSupportStatus("Yes")
    deviceDetailStoreManager.saveMapId(mappedDevice.mapId)
    deviceDetailStoreManager.saveCustomerId(mappedDevice.customerId)
}
