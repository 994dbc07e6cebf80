/*
 * Turns the raw setting values held on SettingsActivity into what the settings screen shows: text
 * labels for G-sensor, speed alert, loop recording and speaker volume, and checked states for the
 * GPS and audio switches. Each block compares the stored value against a fixed set of values, and
 * a value that matches none of them leaves that view as it already was.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants

fun SettingsActivity.updateSettingDataLabels() {
    // Levels 0, 2 and 4 map to the high, mid and low labels, so a lower level number reads as
    // higher sensitivity.
    if (gSensorValue == getString(R.string.g_sensor_value_level0)) {
        activitySettingsBinding.gSensorRecording.text = getString(R.string.g_sensor_high)
    } else if (gSensorValue == getString(R.string.g_sensor_value_level2)) {
        activitySettingsBinding.gSensorRecording.text = getString(R.string.g_sensor_mid)
    } else if (gSensorValue == getString(R.string.g_sensor_value_level4)) {
        activitySettingsBinding.gSensorRecording.text = getString(R.string.g_sensor_low)
    } else if (gSensorValue == getString(R.string.g_sensor_value_off)) {
        activitySettingsBinding.gSensorRecording.text = getString(R.string.g_sensor_off)
    }
    // Any value other than the literal "Off" gets a unit suffix, so "80" shows as "80 km/h" and
    // "Off" shows unchanged.
    if (speedAlertValue != "Off") {
        activitySettingsBinding.speedLimit.text = speedAlertValue + " km/h"
    } else {
        activitySettingsBinding.speedLimit.text = speedAlertValue + ""
    }
    activitySettingsBinding.tvLoopRecording.text = loopRecordingValue
    // Only the exact strings "ON" and "OFF" set the switch, so a value such as "on" keeps the
    // switch's previous checked state.
    if (gpsToggleStatus == "ON") {
        activitySettingsBinding.gpsEnableDisable.isChecked = true
    } else if (gpsToggleStatus == "OFF") {
        activitySettingsBinding.gpsEnableDisable.isChecked = false
    }

    if (micStatusValue == GlobalConstants.MIC_ON) {
        activitySettingsBinding.toggleAudio.isChecked = true
    } else if (micStatusValue == GlobalConstants.MIC_OFF) {
        activitySettingsBinding.toggleAudio.isChecked = false
    }

    /*speaker*/
    if (deviceVolume == DataStoreConstants.VOLUME_OFF_VALUE) {
        activitySettingsBinding.speakerVolumeLbl.text = getString(R.string.off_label)
    } else if (deviceVolume == DataStoreConstants.VOLUME_LOW_VALUE) {
        activitySettingsBinding.speakerVolumeLbl.text = getString(R.string.low_lebel)
    } else if (deviceVolume == DataStoreConstants.VOLUME_MID_VALUE) {
        activitySettingsBinding.speakerVolumeLbl.text = getString(R.string.medium_lebel)
    } else if (deviceVolume == DataStoreConstants.VOLUME_HIGH_VALUE) {
        activitySettingsBinding.speakerVolumeLbl.text = getString(R.string.high_lebel)
    }
}
