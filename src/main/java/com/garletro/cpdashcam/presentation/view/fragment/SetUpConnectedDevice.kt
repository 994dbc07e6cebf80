package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.data.mapped_device.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Mark the given [mappedDevice] as connected and configure Device type based on model number.
 */
internal suspend fun DeviceFragment.setUpConnectedDevice(mappedDevice: Response) {
    mappedDevice.status = true
    connectWithRightDevice = true

    // Only "CP-F24" and "CP-W24" change the GPS flag and stored status; any other model keeps the
    // earlier values.
    lifecycleScope.launch(Dispatchers.IO) {
        /*  configuring Device based on model number  */
        if (mappedDevice.modelNumber == "CP-F24") {
            isGPSRequired=true
            deviceDetailStoreManager.saveGPSSupportStatus("Yes")
            requestEnableGPS(requireActivity(), resolutionLauncher)
        } else if (mappedDevice.modelNumber == "CP-W24") {
            isGPSRequired = false
            deviceDetailStoreManager.saveGPSSupportStatus("No")
        }
    }

    // Not waiting for the launched block, so these IDs may be stored before the GPS status.
    deviceDetailStoreManager.saveMapId(mappedDevice.mapId)
    deviceDetailStoreManager.saveCustomerId(mappedDevice.customerId)
}
