package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.mapped_device.Response

/**
 * Update the GPS support status from [gpsSupport]. If it is "Yes" or "ON" the device is GPS-enabled,
 * so we store "Yes" and request GPS; otherwise we store "No". Then map/customer IDs are saved.
 */
internal suspend fun DeviceFragment.checkGpsSupportAndUpdateDevice(
    gpsSupport: String?,
    item: Response
) {
    // Check if this device is one that requires GPS
    if (gpsSupport == "Yes" || gpsSupport == "ON") {
        // Only the exact, case-sensitive strings "Yes" and "ON" count; null, "yes" or "On" take
        // the else branch.
        isGPSRequired = true
        deviceDetailStoreManager.saveGPSSupportStatus("Yes")
        // GPS is required, so request it now
        requestEnableGPS(requireActivity(), resolutionLauncher)
    } else {
        isGPSRequired = false
        deviceDetailStoreManager.saveGPSSupportStatus("No")
    }

    // Saved on both branches, after the GPS status.
    deviceDetailStoreManager.saveMapId(item.mapId)
    deviceDetailStoreManager.saveCustomerId(item.customerId)
}
