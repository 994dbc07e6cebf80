/*
 * Copies a Settings object into two stores and onto the settings screen. Most string fields are
 * saved to deviceDetailStoreManager or dataStoreManager only when present. The parking and
 * time-lapse values are also written to GlobalConstants. The audio toggle and GPS layout are then
 * set, updateSettingData refreshes the screen, and Progress.stop() runs last.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import android.view.View
import com.garletro.cpdashcam.data.models.setting.Settings
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants

class SaveSettingsAction(private val settings: Settings, private val activity: SettingsActivity) {
    /**
     * Each save is a suspend call and runs to completion before the next starts. Because the
     * binding's views are changed here, the caller must invoke this on the main thread.
     */
    suspend operator fun invoke() {

        // A null or empty value is skipped, so the stored value is kept.
        if(!settings.apkGetAccLine.isNullOrEmpty()) {
            activity.dataStoreManager.saveApkGetAccLine(settings.apkGetAccLine)

        }
        val ssid = settings.SSID
        val firmwareVersion = settings.FWversion
        val gpsStatus = settings.gpsEnable
        val volume = settings.apkGetVol
        val modelName = settings.proj
        val wifiPassword = settings.passWD
        val micStatusVariable = settings.apkGetMic
         var parkingMonitoringStatus = settings.parkMonitoring

         var manufacturerName = settings.cust
        var timelapse = settings.timelapse
        val speedLayse = settings.timeLapseSpeed
        // These three are set even when the field is null, because toString() on a null String?
        // gives the text "null".
        GlobalConstants.PARKING_MONITORING_STATUS = settings.parkMonitoring.toString()
        GlobalConstants.TIME_LAPSE_VALUE = settings.timelapse.toString()
        GlobalConstants.TIME_LAPSE_SPEED = settings.timeLapseSpeed.toString()
        // Each check below skips its field when it is null or empty.
        if (!parkingMonitoringStatus.isNullOrEmpty()) {
            activity.deviceDetailStoreManager.saveParkingMonitorStatus(parkingMonitoringStatus)
        }
        if (!timelapse.isNullOrEmpty()){
            activity.deviceDetailStoreManager.saveTimeLapseValue(timelapse)
        }
        if (!speedLayse.isNullOrEmpty()){
            activity.deviceDetailStoreManager.saveTimeLapseSpeed(speedLayse)
        }

        // Firmware is written twice. Here an empty string is skipped, but the null-only check
        // further down still sends "" to dataStoreManager.
        if (!firmwareVersion.isNullOrEmpty()) {
            activity.deviceDetailStoreManager.saveFirmWareVersion(firmwareVersion)
        }
        if (!manufacturerName.isNullOrEmpty()){
            activity.deviceDetailStoreManager.saveManuFacturerName(manufacturerName)
        }
        if (!settings.macAddress.isNullOrEmpty()){

            // The address is kept on the activity before it is persisted.
            activity.devMacAddress = settings.macAddress.toString()
            activity.deviceDetailStoreManager.saveDashCamMacAddress(settings.macAddress)
        }


        // Only null means no GPS support, so an empty gpsEnable still saves "Yes" and the empty
        // value.
        if (gpsStatus == null){
            activity.deviceDetailStoreManager.saveGPSSupportStatus("No")
        }else{
            activity.deviceDetailStoreManager.saveGPSSupportStatus("Yes")
            activity.deviceDetailStoreManager.saveGPSStatus(gpsStatus)
        }

        // These four checks test only for null, so an empty string still overwrites the stored
        // value.
        if (modelName != null) {
            activity.dataStoreManager.saveModelName(modelName)
        }
        if (wifiPassword != null) {
            activity.dataStoreManager.saveWiFiPwd(wifiPassword)
        }
        if (volume != null) {
            activity.dataStoreManager.saveDeviceVolume(volume)
        }
        if (firmwareVersion != null) {
            activity.dataStoreManager.saveFirmWareVersion(firmwareVersion)
        }


        // The toggle moves only for exactly "ON" or "OFF". Any other value, null included, leaves
        // it as it is, though globalMicStatusValues still receives the raw value or "null".
        if (micStatusVariable == "OFF") {
            activity.activitySettingsBinding.toggleAudio.isChecked = false
        } else if (micStatusVariable == "ON") {
            activity.activitySettingsBinding.toggleAudio.isChecked = true
        }
        activity.globalMicStatusValues = settings.apkGetMic.toString()
        val timeLapseTime = settings.timelapse.toString()


        // Only the exact string "LD-02" shows the GPS layout; every other value, null included,
        // hides it.
        if (settings.proj == "LD-02") {
            activity.activitySettingsBinding.gpsLayout.visibility = View.VISIBLE
        } else {
            activity.activitySettingsBinding.gpsLayout.visibility = View.GONE
        }
        activity.updateSettingData()

        Progress.stop()
    }
}
