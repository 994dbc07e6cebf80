/*
 * Builds the settings activity with Robolectric but never creates it. The test gives it a binding
 * inflated by hand, writes the stored DVR codes straight into its fields, and calls
 * updateSettingDataLabels. It then reads the label texts and switch states from the binding. Each
 * test feeds one setting's codes and checks the text or switch that results.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import android.app.Application
import android.view.LayoutInflater
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.databinding.ActivitySettingsBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Stored DVR codes → the labels and switches of the settings screen (no onCreate: nothing injected). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingDataLabelsTest {

    /**
     * Unset codes default to empty strings. The loop-recording code is always 3MIN, so every
     * screen has a value to show.
     */
    private fun screen(gSensor: String = "", speed: String = "", volume: String = "", gps: String = "", mic: String = "") =
        Robolectric.buildActivity(SettingsActivity::class.java).get().apply {
            // The labels are written through this binding, so it has to be in place before the
            // update call.
            activitySettingsBinding = ActivitySettingsBindingImpl(null, LayoutInflater.from(this).inflate(R.layout.activity_settings, null))
            gSensorValue = gSensor
            speedAlertValue = speed
            deviceVolume = volume
            gpsToggleStatus = gps
            micStatusValue = mic
            loopRecordingValue = "3MIN"
            // Runs only after all five codes and the loop value are set, so it sees them together.
            updateSettingDataLabels()
        }

    @Test
    fun gSensorLevelsRunOppositeToSensitivity() {
        // A lower LEVEL number shows a higher sensitivity label: LEVEL0 is High and LEVEL4 is Low.
        val labels = listOf("LEVEL0", "LEVEL2", "LEVEL4", "OFF").map { screen(gSensor = it).activitySettingsBinding.gSensorRecording.text.toString() }
        assertEquals(listOf("High", "Medium", "Low", "Off"), labels)
    }

    @Test
    fun speedAlertGetsUnitUnlessOff() {
        // A number gets the km/h unit appended, while Off is shown unchanged.
        assertEquals("60 km/h", screen(speed = "60").activitySettingsBinding.speedLimit.text.toString())
        assertEquals("Off", screen(speed = "Off").activitySettingsBinding.speedLimit.text.toString())
    }

    @Test
    fun volumeCodesAndLoopValueAreShown() {
        val labels = listOf("OFF", "VOL4", "VOL7", "VOL10").map { screen(volume = it).activitySettingsBinding.speakerVolumeLbl.text.toString() }
        assertEquals(listOf("Off", "Low", "Medium", "High"), labels)
        assertEquals("3MIN", screen().activitySettingsBinding.tvLoopRecording.text.toString())
    }

    @Test
    fun onlyExactOnOffMovesTheSwitches() {
        val on = screen(gps = "ON", mic = "ON").activitySettingsBinding
        assertTrue(on.gpsEnableDisable.isChecked && on.toggleAudio.isChecked)
        // A fresh screen with both codes ON, so both switches start checked.
        val activity = screen(gps = "ON", mic = "ON")
        // "on" in lower case does not match, so the GPS switch is expected to stay checked rather
        // than be cleared.
        activity.gpsToggleStatus = "on"
        activity.micStatusValue = "OFF"
        // Re-applies the switch states alone; the labels are not updated again.
        activity.syncSettingsControls()
        assertTrue(activity.activitySettingsBinding.gpsEnableDisable.isChecked)
        assertFalse(activity.activitySettingsBinding.toggleAudio.isChecked)
    }
}
