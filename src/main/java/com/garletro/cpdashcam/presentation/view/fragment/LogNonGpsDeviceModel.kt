package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.mapped_device.Response

/**
 * Stores the same details as logGpsDeviceModel; only the log message differs. mapId is saved as
 * text.
 */
internal suspend fun DeviceFragment.logNonGpsDeviceModel(item: Response) {
    // Log that this is a non GPS‐required model
    logStatus.info("Model Number of Non-GPS Devices : ${item.modelNumber}")
    /*  storing the selected device's details  */
    deviceDetailStoreManager.saveDevModelNumber(item.modelNumber)
    deviceDetailStoreManager.saveDeviceFriendlyName(item.friendlyName)
    deviceDetailStoreManager.saveDeviceMappedId(item.mapId.toString())
}
