/*
 * Applies the camera's reported device details to the live screen and to storage. GPS presence
 * chooses between the map layout and the list layout, non-empty identifiers and the ACC line are
 * saved, and the mic setting sets the mute icon and isMuteButtonClick.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.models.setting.Settings

internal suspend fun LiveFragment.updateDeviceInfo(gps: String?, deviceModelNo: String?, firmWareVersion: String?, manuFacturerName: String?, settings: Settings) {
    // Only the exact string ON counts as GPS; null or any other value selects the list layout.
    if (gps != null && gps == "ON") {
        // GPS Available
        gpsStatus = "Yes"

        fragmentLiveBinding.mapView = true
        fragmentLiveBinding.relativeRecyclerViewLayout = false
    } else {
        // GPS Not Available
        gpsStatus = "No"

        fragmentLiveBinding.mapView = false
        fragmentLiveBinding.relativeRecyclerViewLayout = true
    }


    // A null value here throws NullPointerException through !!, while an empty string just skips
    // the save.
    if (deviceModelNo!!.isNotEmpty()) {
        dataStoreManager.saveDeviceModelNo(deviceModelNo)
    }

    if (firmWareVersion!!.isNotEmpty()) {
        deviceDetailStoreManager.saveFirmWareVersion(firmWareVersion)
    }

    if (manuFacturerName!!.isNotEmpty()) {
        deviceDetailStoreManager.saveManuFacturerName(manuFacturerName)
    }

    val getAccLine = settings.apkGetAccLine
    if (getAccLine!!.isNotEmpty()) {
        dataStoreManager.saveApkGetAccLine(getAccLine)
    }

    // A mic value other than OFF or ON leaves the icon and isMuteButtonClick unchanged.
    if (settings.apkGetMic.toString() == "OFF") {
        // Mic Off
        fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_off_icon)
        isMuteButtonClick = false
    }

    if (settings.apkGetMic.toString() == "ON") {
        // Mic On
        fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_icon)
        isMuteButtonClick = true
    }
}
