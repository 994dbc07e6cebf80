/*
 * Each test reaches the DVR settings screen the way openSettings does: CameraRun.live puts the
 * phone on the DVR's live view, the Hosts.dvr menu map is adjusted, and the settings button is
 * tapped. Rows open dialogs that CameraRun.dialog, find, row and yes act on. Results are read back
 * from the Hosts.dvr menu, files and clock, or from the cloud's mappings. CameraRun.until waits
 * for asynchronous updates before anything is asserted.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garletro.cpdashcam.CameraRun
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.view.activity.parking_mode.ParkingModeActivity
import com.garletro.cpdashcam.presentation.view.activity.storage.StorageActivity
import hosts.Hosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.garletro.cpdashcam.toast

/**
 * The DVR (LD01/LD02) settings screen as a user reaches it: the device list on the camera's Wi-Fi,
 * a tap on the camera (Live), then Live's settings button. Each row's change reaches the camera
 * stand-in; rename and remove reach the cloud.
 */
@RunWith(RobolectricTestRunner::class)
class DvrSettingsTest {

    /**
     * accLine is written into the menu before the settings screen opens, so it is in place when
     * the screen loads; the parking test passes YES.
     */
    private fun openSettings(accLine: String = "NO"): Activity {
        CameraRun.live("dvr")
        Hosts.dvr.menu["Camera.Menu.ApkGetAccLine"] = accLine
        val settings = PhoneRun.tap(PhoneRun.current.findViewById(R.id.go_to_settings))
        assertTrue(PhoneRun.describe(settings), settings is SettingsActivity)
        return settings
    }

    /**
     * Taps the view with this id inside the dialog now showing, such as a choice in a setting's
     * sheet.
     */
    private fun sheetRow(id: Int) = PhoneRun.tap(CameraRun.find(CameraRun.dialog(), id))

    @Test
    fun rowsChangeTheCameraSettings() {
        val settings = openSettings()
        val gps = settings.findViewById<android.widget.ToggleButton>(R.id.gps_enable_disable)
        CameraRun.until { gps.isChecked } // the camera's GPS is on
        // The wait above makes this tap turn GPS from on to off, which the OFF check expects.
        PhoneRun.tap(gps)
        assertEquals("OFF", Hosts.dvr.menu["Camera.Menu.GPSEN"])
        assertEquals(settings.getString(R.string.set_success), toast())
        PhoneRun.tap(settings.findViewById(R.id.speakerVolume)); sheetRow(R.id.btnHigh)
        PhoneRun.tap(settings.findViewById(R.id.btngSensor)); sheetRow(R.id.btnOff)
        PhoneRun.tap(settings.findViewById(R.id.loopRecordingButton)); sheetRow(R.id.btn5Min)
        PhoneRun.tap(settings.findViewById(R.id.btngSpeedLimitAlert))
        // Speed alerts are a list inside the dialog; the off button of adapter row 2 is the choice
        // that stores 70.
        PhoneRun.tap(CameraRun.row(CameraRun.dialog().window!!.decorView, R.id.rcvSpeedAlert, 2).findViewById(R.id.btnOff))
        // Volume High is stored as VOL10, G-sensor off as OFF, and a 5-minute loop as 5MIN.
        assertEquals(listOf("VOL10", "OFF", "5MIN", "70"),
            listOf("ApkGetVol", "GSensor", "LoopingVideo", "SpeedLimitAlert").map { Hosts.dvr.menu["Camera.Menu.$it"] })
        assertEquals("5MIN", settings.findViewById<TextView>(R.id.tvLoopRecording).text.toString())
        Hosts.dvr.clock = null // the device list set it already
        PhoneRun.tap(settings.findViewById(R.id.syncDateTime))
        assertEquals(settings.getString(R.string.time_synchronized_successfully), toast())
        // The sync must set the clock again, as digit groups of 4-2-2-2-2-2 joined by dollar
        // signs.
        assertTrue(Hosts.dvr.clock!!.matches(Regex("\\d{4}(\\$\\d{2}){5}")))
        PhoneRun.tap(settings.findViewById(R.id.factoryReset)); CameraRun.yes()
        // After a factory reset the volume is back to VOL7, which shows the reset reached the
        // camera.
        assertEquals("VOL7", Hosts.dvr.menu["Camera.Menu.ApkGetVol"])
    }

    @Test
    fun aCameraWithoutAnAccLineShowsItsSettings() {
        CameraRun.live("dvr")
        Hosts.dvr.menu.remove("Camera.Menu.ApkGetAccLine") // no hardwire input on this model
        val settings = PhoneRun.tap(PhoneRun.current.findViewById(R.id.go_to_settings))
        val loop = settings.findViewById<TextView>(R.id.tvLoopRecording)
        // The loop label still fills in from the camera without that key.
        CameraRun.until { loop.text.toString() == "3MIN" }
        assertEquals("3MIN", loop.text.toString())
    }

    @Test
    fun parkingMonitoringIsSwitchedOn() {
        val settings = openSettings(accLine = "YES") // a hardwire kit is fitted
        val parking = PhoneRun.tap(settings.findViewById(R.id.btngParkingMode))
        assertTrue(PhoneRun.describe(parking), parking is ParkingModeActivity)
        PhoneRun.tap(parking.findViewById(R.id.toggleParkingMode))
        assertEquals("ON", Hosts.dvr.menu["Camera.Menu.ParkMonitoring"])
        assertTrue(parking.findViewById<android.widget.ToggleButton>(R.id.toggleParkingMode).isChecked)
    }

    @Test
    fun newFirmwareIsCheckedDownloadedAndInstalled() {
        val settings = openSettings()
        CameraRun.wifiToo()
        PhoneRun.tap(settings.findViewById(R.id.softwareUpgradeBtn))
        CameraRun.yes() // use mobile data to look for firmware
        CameraRun.yes() // download now
        CameraRun.yes() // update now
        // The upgrade runs asynchronously; the menu's version changes only once the install step
        // has reached the camera.
        CameraRun.until { Hosts.dvr.menu["Camera.Menu.FWversion"] == "LD02.V1.0.4" }
        assertEquals("LD02.V1.0.4", Hosts.dvr.menu["Camera.Menu.FWversion"])
        assertEquals(settings.getString(R.string.firmware_updated_successfully), toast())
    }

    @Test
    fun storageRowShowsTheCardAndFormatsIt() {
        val settings = openSettings()
        val storage = PhoneRun.tap(settings.findViewById(R.id.formatSDCard))
        assertTrue(PhoneRun.describe(storage), storage is StorageActivity)
        assertTrue(PhoneRun.describe(storage), storage.findViewById<TextView>(R.id.tvTotalSpace).text.isNotBlank())
        PhoneRun.tap(storage.findViewById(R.id.formatSDCard))
        CameraRun.yes()
        // The format is confirmed by the camera's file list becoming empty.
        assertTrue(Hosts.dvr.files.isEmpty())
    }

    @Test
    fun renamedDeviceShowsInAbout() {
        val settings = openSettings()
        PhoneRun.tap(settings.findViewById(R.id.renameDevice))
        CameraRun.find<EditText>(CameraRun.dialog(), R.id.edtDeviceName).setText("Family car")
        PhoneRun.tap(CameraRun.find(CameraRun.dialog(), R.id.btnConfirm))
        // Rename goes to the cloud, so the test waits for the single mapping's friendly name
        // before checking the toast.
        CameraRun.until { Hosts.cloud.mappings.single().friendlyName == "Family car" }
        assertEquals("Family car", Hosts.cloud.mappings.single().friendlyName)
        assertEquals(settings.getString(R.string.device_renamed_successfully), toast())
        PhoneRun.tap(settings.findViewById(R.id.aboutDevice))
        val about = CameraRun.dialog()
        assertEquals("Family car", CameraRun.find<TextView>(about, R.id.deviceName).text.toString())
        assertEquals("CP-AD-H2B-PW", CameraRun.find<TextView>(about, R.id.modelNumber).text.toString())
    }

    @Test
    fun removedDeviceLeavesTheAccount() {
        val settings = openSettings()
        PhoneRun.tap(settings.findViewById(R.id.removeDevice))
        CameraRun.yes()
        // Removal ends by finishing the settings screen, and the cloud then holds no mappings.
        CameraRun.until { settings.isFinishing }
        assertTrue(Hosts.cloud.mappings.isEmpty())
        assertTrue(settings.isFinishing)
    }
}
