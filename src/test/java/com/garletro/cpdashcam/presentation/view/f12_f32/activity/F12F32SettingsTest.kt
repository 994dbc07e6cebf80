/*
 * Opens the F12/F32 settings screen from Live. Its rows are driven through their option dialogs,
 * and the test reads the resulting values from the test host. openSettings asserts that the
 * settings button leads to F12F32SettingsActivity. choose taps a row, then taps the option at the
 * given position in the dialog's list. The firmware test starts the upgrade, answers the download
 * prompt, and waits for the host to report the new version.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import android.app.Activity
import com.garletro.cpdashcam.CameraRun
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import hosts.Hosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.garletro.cpdashcam.toast

/** The F12/F32 settings screen, reached from the device list → the camera (Live) → settings. */
@RunWith(RobolectricTestRunner::class)
class F12F32SettingsTest {

    /**
     * Assumes the Live screen opened by CameraRun.live is the current screen when the settings
     * button is looked up.
     */
    private fun openSettings(): Activity {
        CameraRun.live("f12f32")
        val settings = PhoneRun.tap(PhoneRun.current.findViewById(R.id.go_to_settings))
        assertTrue(PhoneRun.describe(settings), settings is F12F32SettingsActivity)
        return settings
    }

    /**
     * option is a position in the dialog's list, not the value the camera stores.
     */
    private fun choose(settings: Activity, row: Int, option: Int) {
        PhoneRun.tap(settings.findViewById(row))
        PhoneRun.tap(CameraRun.row(CameraRun.dialog().window!!.decorView, R.id.rcvX21CategoryList, option))
    }

    @Test
    fun rowsChangeTheCameraSettingsAndSyncItsClock() {
        val settings = openSettings()
        choose(settings, R.id.btnVideoResolution, 0)
        choose(settings, R.id.loopRecordingButton, 2)
        choose(settings, R.id.speakerVolume, 3)
        // The host keeps its own values. Volume option 3 is stored as 10, while the other two
        // rows' positions equal their values.
        assertEquals(listOf(0, 2, 10), listOf("Video Resolution", "Loop Record", "Volume").map { name ->
            Hosts.f12f32.settings.first { it.name == name }.current })
        // Only the latest toast is checked, after the three changes.
        assertEquals(settings.getString(R.string.set_success), toast())
        PhoneRun.tap(settings.findViewById(R.id.syncDateTime))
        // Date sync is checked only by the shapes of the date and time the host received.
        assertTrue(Hosts.f12f32.date.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        assertTrue(Hosts.f12f32.time.matches(Regex("\\d{2}:\\d{2}:\\d{2}")))
    }

    @Test
    fun newFirmwareIsCheckedDownloadedAndInstalled() {
        val settings = openSettings()
        // Called before the upgrade button is tapped.
        CameraRun.wifiToo()
        PhoneRun.tap(settings.findViewById(R.id.softwareUpgradeBtn))
        CameraRun.yes() // download now
        // Installation runs on its own, so the test waits for the host's version to change before
        // checking the toast.
        CameraRun.until { Hosts.f12f32.version == "F12.V2.2.0" }
        assertEquals("F12.V2.2.0", Hosts.f12f32.version)
        assertEquals(settings.getString(R.string.firmware_updated_success), toast())
    }
}
