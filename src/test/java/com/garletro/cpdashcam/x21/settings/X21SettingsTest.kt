/*
 * Opens the X21 settings screen from either the live view or the playback tab. The tests check
 * that its rows change the camera's loop setting, install firmware, and rename or remove the cloud
 * mapping. CameraRun starts the app, finds rows, answers dialogs and waits, while PhoneRun taps
 * and settles. Each job that finishes in the background is awaited with until on the same
 * condition that is then asserted.
 */
package com.garletro.cpdashcam.x21.settings

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.garletro.cpdashcam.CameraRun
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import hosts.Hosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.garletro.cpdashcam.toast

/**
 * The X21 settings screen (through the in-process camera stand-in), reached from Live's or from
 * Playback's settings button on the X21's Wi-Fi.
 */
@RunWith(RobolectricTestRunner::class)
class X21SettingsTest {

    private fun fromLive(): Activity {
        CameraRun.live("x21")
        val settings = PhoneRun.tap(PhoneRun.current.findViewById(R.id.go_to_settings))
        assertTrue(PhoneRun.describe(settings), settings is X21SettingsActivity)
        return settings
    }

    @Test
    fun playbackOpensTheX21SettingsWhoseRowsChangeTheCamera() {
        val home = CameraRun.start("x21")
        // The playback tab's settings button is used only after the mapped row shows Online.
        CameraRun.until { CameraRun.row(home, R.id.mapped_device_rcv).findViewById<TextView>(R.id.liveLabel).text == "Online" }
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.playbackFragment
        PhoneRun.settle()
        val settings = PhoneRun.tap(PhoneRun.current.findViewById(R.id.go_to_settings))
        assertTrue(PhoneRun.describe(settings), settings is X21SettingsActivity)
        PhoneRun.tap(settings.findViewById(R.id.loopRecordingButton))
        // Picks the third row (index 2) of the dialog's list, after which the loop-recording label
        // reads 5 min.
        PhoneRun.tap(CameraRun.row(CameraRun.dialog().window!!.decorView, R.id.rcvX21CategoryList, 2))
        assertEquals("5 min", settings.findViewById<TextView>(R.id.tvLoopRecording).text.toString())
    }

    @Test
    fun newFirmwareIsCheckedDownloadedAndInstalled() {
        val settings = fromLive()
        CameraRun.wifiToo()
        PhoneRun.tap(settings.findViewById(R.id.softwareUpgradeBtn))
        CameraRun.yes() // download now
        // The activity finishes once the install is done, so the wait ends there and the success
        // toast is read afterwards.
        CameraRun.until { settings.isFinishing }
        assertEquals(settings.getString(R.string.firmware_updated_success), toast())
        assertTrue(settings.isFinishing)
    }

    @Test
    fun renameThenRemoveReachTheCloud() {
        val settings = fromLive()
        PhoneRun.tap(settings.findViewById(R.id.adZomeRenameDevice))
        val rename = CameraRun.dialog()
        // Searches the dialog's view tree depth-first and returns the first EditText, or null if
        // there is none.
        fun edit(view: android.view.View): EditText? = view as? EditText
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(rename.window!!.decorView)!!.setText("Family car")
        CameraRun.yes()
        // The rename reaches the cloud asynchronously, so the mapping's friendlyName is polled
        // before the assert.
        CameraRun.until { Hosts.cloud.mappings.single().friendlyName == "Family car" }
        assertEquals("Family car", Hosts.cloud.mappings.single().friendlyName)
        assertEquals(settings.getString(R.string.device_renamed_successfully), toast())
        PhoneRun.tap(settings.findViewById(R.id.remove_device))
        CameraRun.yes()
        // Removal must delete the only cloud mapping.
        CameraRun.until { Hosts.cloud.mappings.isEmpty() }
        assertTrue(Hosts.cloud.mappings.isEmpty())
    }
}
