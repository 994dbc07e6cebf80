/*
 * Stores a mapped device's mapId and customerId through the fragment's deviceDetailStoreManager,
 * always writing the GPS support status as "No" first.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.mapped_device.Response

suspend fun DeviceFragment.saveMappedDeviceSettings(mappedDevice: Response) {
    deviceDetailStoreManager.saveGPSSupportStatus("No")
    deviceDetailStoreManager.saveMapId(mappedDevice.mapId)
    deviceDetailStoreManager.saveCustomerId(mappedDevice.customerId)
}
