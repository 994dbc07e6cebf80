/*
 * Saves dashcam settings from a device response into two data stores, then syncs parts of the
 * settings screen and stops the progress indicator. Most values are saved only when they are
 * non-empty or non-null, so the stored value is kept otherwise. The speed alert and GPS support
 * flag get a value on every call. All saves finish in order before the screen refresh and
 * Progress.stop run at the end.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import android.view.View
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager
import com.garletro.cpdashcam.data.models.setting.Settings
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants

/**
 * A suspend extension, so it must run in a coroutine; each store write finishes before the next
 * starts.
 */
internal suspend fun SettingsActivity.observeAllProperty(
    settings: Settings,
    parkingMonitoringStatus: String,
    timeLapseValue: String,
    timeLapseSpeed: String,
    deviceModelNo: String,
    ssid: String,
    ssidPassword: String,
    gsensorValue: String,
    speedAlertValue: String?,
    micStatusValues: String,
    firmWareVersion: String,
    manuFacturerName: String,
    gpsStatus: String?,
    devModelName: String?,
    wifiPwd: String?,
    deviceVolume: String?
) {
    // A null or empty apkGetAccLine is skipped, so the stored value is kept.
    if (!settings.apkGetAccLine.isNullOrEmpty()) {
        dataStoreManager.saveApkGetAccLine(settings.apkGetAccLine)
    }

    if (parkingMonitoringStatus.isNotEmpty()) {
        deviceDetailStoreManager.saveParkingMonitorStatus(parkingMonitoringStatus)
    }

    if (timeLapseValue.isNotEmpty()) {
        deviceDetailStoreManager.saveTimeLapseValue(timeLapseValue)
    }

    if (timeLapseSpeed.isNotEmpty()) {
        deviceDetailStoreManager.saveTimeLapseSpeed(timeLapseSpeed)
    }

    if (deviceModelNo.isNotEmpty()) {
        dataStoreManager.saveDeviceModelNo(deviceModelNo)
    }

    if (ssid.isNotEmpty()) {
        dataStoreManager.saveSSIdName(ssid)
    }

    if (ssidPassword.isNotEmpty()) {
        dataStoreManager.saveSSIdPassword(ssidPassword)
    }

    if (gsensorValue.isNotEmpty()) {
        dataStoreManager.saveGSensorValue(gsensorValue)
    }

    // Unlike most fields, a null speed alert is not skipped: "N/A" is stored, replacing any
    // earlier value.
    if (speedAlertValue != null) {
        dataStoreManager.saveSpeedAlertValue(speedAlertValue)
    } else {
        dataStoreManager.saveSpeedAlertValue("N/A")
    }

    if (micStatusValues.isNotEmpty()) {
        dataStoreManager.saveMikeStatus(micStatusValues)
    }

    // A null or empty loopRecordingValue is skipped.
    if (!loopRecordingValue.isNullOrEmpty()) {
        // loopRecordingValue is read from the activity, not passed in; when it is present it is
        // both stored and shown in tvLoopRecording.
        dataStoreManager.saveLoopRecordingValue(loopRecordingValue!!)

        activitySettingsBinding.tvLoopRecording.text = loopRecordingValue
    }

    if (firmWareVersion.isNotEmpty()) {
        deviceDetailStoreManager.saveFirmWareVersion(firmWareVersion)
    }

    if (manuFacturerName.isNotEmpty()) {
        deviceDetailStoreManager.saveManuFacturerName(manuFacturerName)
    }

    if (!settings.macAddress.isNullOrEmpty()) {
        // Keeps the MAC address in activity state as well as in the device detail store.
        devMacAddress = settings.macAddress.toString()
        deviceDetailStoreManager.saveDashCamMacAddress(settings.macAddress)
    }

    // A null gpsStatus records that GPS is unsupported. Any non-null value, even an empty one,
    // records "Yes" and saves that status.
    if (gpsStatus == null) {
        deviceDetailStoreManager.saveGPSSupportStatus("No")
    } else {
        deviceDetailStoreManager.saveGPSSupportStatus("Yes")
        deviceDetailStoreManager.saveGPSStatus(gpsStatus)
    }
    if (devModelName != null) {
        dataStoreManager.saveModelName(devModelName)
    }

    if (wifiPwd != null) {
        dataStoreManager.saveWiFiPwd(wifiPwd)
    }

    if (deviceVolume != null) {
        dataStoreManager.saveDeviceVolume(deviceVolume)
    }

    // The firmware version goes into dataStoreManager as well as into deviceDetailStoreManager
    // above.
    if (firmWareVersion.isNotEmpty()) {
        dataStoreManager.saveFirmWareVersion(firmWareVersion)
    }


    logStatus.info("Mic Status value Setting activity $micStatusValues")
    // The audio toggle changes only when the value equals MIC_OFF or MIC_ON, and any other value
    // leaves it alone. A value equal to MIC_OFF is saved twice, once above and once here.
    if (micStatusValues == GlobalConstants.MIC_OFF) {
        activitySettingsBinding.toggleAudio.isChecked = false
        dataStoreManager.saveMikeStatus(GlobalConstants.MIC_OFF)

    } else if (micStatusValues == GlobalConstants.MIC_ON) {
        activitySettingsBinding.toggleAudio.isChecked = true
        dataStoreManager.saveMikeStatus(GlobalConstants.MIC_ON)

    }

    // This comes from settings.apkGetMic, not from the micStatusValues parameter.
    globalMicStatusValues = settings.apkGetMic.toString()

    val apkTimeLapse = settings.timelapse.toString()

    // The GPS and speed-limit views show only when proj is "LD-02". Otherwise they are set to
    // GONE, so they take no layout space.
    if (settings.proj == "LD-02") {
        activitySettingsBinding.gpsLayout.visibility = View.VISIBLE
        activitySettingsBinding.btngSpeedLimitAlert.visibility = View.VISIBLE
        activitySettingsBinding.speedAlertViewLine.visibility = View.VISIBLE
    } else {
        activitySettingsBinding.gpsLayout.visibility = View.GONE
        activitySettingsBinding.btngSpeedLimitAlert.visibility = View.GONE
        activitySettingsBinding.speedAlertViewLine.visibility = View.GONE
    }

    // Runs after every save above, so the refresh and stopping the progress indicator happen once
    // the stores are written.
    updateSettingData()
    Progress.stop()

}
