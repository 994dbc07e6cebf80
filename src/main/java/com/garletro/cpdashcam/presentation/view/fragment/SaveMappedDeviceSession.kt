/*
 * Marks GPS as required and stores GPS support plus the mapped device's map and customer IDs. It
 * then requests GPS enabling through the fragment's resolution launcher.
 */
package com.garletro.cpdashcam.presentation.view.fragment

suspend fun DeviceFragment.saveMappedDeviceSession(mappedDevice: com.garletro.cpdashcam.data.mapped_device.Response) {
    isGPSRequired = true
    deviceDetailStoreManager.saveGPSSupportStatus("Yes")
    deviceDetailStoreManager.saveMapId(mappedDevice.mapId)
    deviceDetailStoreManager.saveCustomerId(mappedDevice.customerId)
    logStatus.info("Session Data Saved into Session.")
    requestEnableGPS(requireActivity(), resolutionLauncher)
}
