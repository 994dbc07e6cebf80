package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.models.setting.Settings

suspend fun DeviceFragment.saveDeviceSettings(
    deviceName: String?,
    settings: Settings,
    devModelName: String?,
    wifiPwd: String?,
    deviceVolume: String?,
    firmWareVersion: String?
) {
    // A null deviceName or later argument throws here. Any values saved before that point stay
    // written.
    deviceDetailStoreManager.saveDeviceName(deviceName!!)
    dataStoreManager.saveSSIdName(deviceName)
    // The MAC address is only stored together with a non-empty ACC line
    if (!settings.apkGetAccLine.isNullOrEmpty()) {
        dataStoreManager.saveApkGetAccLine(settings.apkGetAccLine)
        deviceDetailStoreManager.saveDashCamMacAddress(macAddresses)
    }

    dataStoreManager.saveModelName(devModelName!!)

    dataStoreManager.saveWiFiPwd(wifiPwd!!)
    dataStoreManager.saveSSIdPassword(wifiPwd)
    dataStoreManager.saveDeviceVolume(deviceVolume!!)
    dataStoreManager.saveFirmWareVersion(firmWareVersion!!)
}
