/*
 * Starts the app against test hosts for each camera family and a simulated cloud, then checks the
 * device list's first row. Each test calls CameraRun.start or CameraRun.live, which leaves the
 * dashboard current. It then acts through rows, sheets and dialogs, and checks both the screen and
 * the host or cloud state. The X21 test stops and resumes the navigation host and drops the camera
 * link meanwhile, to check that the list asks the cloud again and marks the camera Online again.
 * Other tests cover a camera whose MAC matches no mapping, the Live tap, renaming and removal from
 * the row's sheet, adding a camera, and the rename length check.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garletro.cpdashcam.CameraRun
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.AddNewDeviceActivity
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import hosts.Hosts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tortenia.com.GPCamLib.CamWrapper
import com.garletro.cpdashcam.toast

/**
 * The device list (DeviceFragment, the dashboard's first tab) from the app's start: the user's cameras
 * from the cloud, the one on the phone's Wi-Fi matched by MAC and marked Online, the row's sheet
 * (rename, remove), the tap into Live, and adding a camera.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceListTest {

    /**
     * Reads a text from the first row of the mapped-device list on the current screen.
     */
    private fun rowText(id: Int) = (CameraRun.row(PhoneRun.current, R.id.mapped_device_rcv).findViewById<TextView>(id)).text.toString()

    @Test
    fun mappedDvrIsMarkedOnlineAndItsClockSet() {
        val screen = CameraRun.start("dvr")
        assertTrue(PhoneRun.describe(screen), screen is DashboardActivity)
        assertEquals("Online", rowText(R.id.liveLabel))
        // The request log is the failure message, so a missing clock shows what the app did send.
        assertTrue(Hosts.requests.toString(), Hosts.dvr.clock != null)
    }

    @Test
    fun mappedF12F32IsMarkedOnlineAndRecords() {
        CameraRun.start("f12f32")
        // The mode is changed after start, so only the refresh below sees it. After the refresh
        // the mode is expected to be 1.
        Hosts.f12f32.mode = 3 // in playback: the list takes it out, then starts recording
        PhoneRun.tap(PhoneRun.current.findViewById(R.id.refresh_device_list))
        assertEquals("Online", rowText(R.id.liveLabel))
        assertEquals(1, Hosts.f12f32.mode)
    }

    @Test
    fun mappedX21IsMarkedOnlineAgainAfterTheAppWasInTheBackground() {
        // Drops any link a previous test left, so the start has to connect the X21 itself.
        CamWrapper.getInstance().SMCamDisconnect() // the app has no link to this camera yet
        CameraRun.start("x21")
        CameraRun.until { rowText(R.id.liveLabel) == "Online" }
        assertEquals("Online", rowText(R.id.liveLabel))
        // Counts the mapping requests made so far, so the count after resuming proves a new one
        // was made.
        val lists = Hosts.requests.count { "get-user-device-mapping" in it }
        // The list's screen is stopped and started again, the camera link dropped meanwhile, as when
        // the app goes to the background (MyApplication.onStop disconnects the X21) and comes back.
        val screens = (PhoneRun.current as androidx.fragment.app.FragmentActivity).supportFragmentManager
        val host = screens.findFragmentById(R.id.nav_host_fragment)!!
        // Holding the host at CREATED stops its fragments without destroying them.
        screens.beginTransaction().setMaxLifecycle(host, androidx.lifecycle.Lifecycle.State.CREATED).commitNow()
        CamWrapper.getInstance().SMCamDisconnect()
        // Back at RESUMED, the list reloads. The wait requires both a new mapping request and the
        // Online label, because the label alone might still be the old one.
        screens.beginTransaction().setMaxLifecycle(host, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow()
        CameraRun.until { Hosts.requests.count { "get-user-device-mapping" in it } > lists && rowText(R.id.liveLabel) == "Online" }
        assertTrue(Hosts.requests.count { "get-user-device-mapping" in it } > lists)
        assertEquals("Online", rowText(R.id.liveLabel))
    }

    @Test
    fun aCameraNotMappedToTheUserIsReported() {
        CameraRun.start("dvr")
        // A MAC that matches no cloud mapping. After the refresh, the app shows the
        // different-device dialog and the row stays Offline.
        Hosts.dvr.menu["Camera.Menu.MACAddr"] = "02:00:00:00:00:99"
        PhoneRun.tap(PhoneRun.current.findViewById(R.id.refresh_device_list))
        val message = CameraRun.dialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(PhoneRun.current.getString(R.string.different_device), message)
        assertEquals("Offline", rowText(R.id.liveLabel))
    }

    @Test
    fun tappingTheOnlineCameraOpensLiveAndKeepsItsMapping() {
        CameraRun.live("dvr")
        // single() also asserts that opening Live neither added nor removed a mapping.
        val mapping = Hosts.cloud.mappings.single()
        assertTrue(PhoneRun.describe(PhoneRun.current), PhoneRun.current.findViewById<android.view.View>(R.id.go_to_settings)?.isShown == true)
        val store = DeviceDetailStoreManager(ApplicationProvider.getApplicationContext())
        runBlocking {
            // The store holds the mapping id and model read from the cloud. It is read in
            // runBlocking because its getters suspend.
            assertEquals(mapping.mapId.toString(), store.getDeviceMappedId(PhoneRun.current))
            assertEquals("CP-AD-H2B-PW", store.getDevModelNumber(PhoneRun.current))
        }
    }

    @Test
    fun renameFromTheRowSheet() {
        CameraRun.start("dvr")
        // The row's remove_device_alert button opens the sheet that offers both Edit and Remove.
        PhoneRun.tap(CameraRun.row(PhoneRun.current, R.id.mapped_device_rcv).findViewById(R.id.remove_device_alert))
        PhoneRun.tap(CameraRun.find(CameraRun.dialog(), R.id.btnEdit))
        val sheet = CameraRun.dialog()
        CameraRun.find<EditText>(sheet, R.id.edtModelName).setText("Family car")
        PhoneRun.tap(CameraRun.find(sheet, R.id.submit))
        assertEquals("Family car", Hosts.cloud.mappings.single().friendlyName)
        // The new name reaches the cloud mapping and the row's label.
        assertEquals("Family car", rowText(R.id.device_name))
    }

    @Test
    fun removeFromTheRowSheet() {
        CameraRun.start("dvr")
        PhoneRun.tap(CameraRun.row(PhoneRun.current, R.id.mapped_device_rcv).findViewById(R.id.remove_device_alert))
        PhoneRun.tap(CameraRun.find(CameraRun.dialog(), R.id.btnRemove))
        CameraRun.yes()
        assertTrue(Hosts.cloud.mappings.isEmpty())
        // With the only mapping gone, the add-device button is expected to be visible.
        assertTrue(PhoneRun.describe(PhoneRun.current), PhoneRun.current.findViewById<android.view.View>(R.id.add_new_device).isShown)
    }

    @Test
    fun addTheF12F32OnTheWifi() {
        CameraRun.start("f12f32")
        // Clears the cloud's mappings and refreshes, so the list comes up empty and offers to add
        // a device.
        Hosts.cloud.mappings.clear()
        PhoneRun.tap(PhoneRun.current.findViewById(R.id.refresh_device_list))
        val add = PhoneRun.tap(PhoneRun.current.findViewById(R.id.add_new_device))
        assertTrue(PhoneRun.describe(add), add is AddNewDeviceActivity)
        // The sixth model row; the mapping it creates is expected to carry CP-F86C as its model
        // number.
        PhoneRun.tap(CameraRun.row(add, R.id.rcvDeviceList, 5).findViewById(R.id.mainLayout))
        PhoneRun.tap(add.findViewById(R.id.user_login))
        PhoneRun.tap(add.findViewById(R.id.go_to_connect))
        val mapping = Hosts.cloud.mappings.single()
        assertEquals(Hosts.f12f32.mac, mapping.mac)
        assertEquals("CP-F86C", mapping.model["modelNumber"].asString)
        assertEquals(add.getString(R.string.device_has_been_successfully_addedd), toast())
        // The add screen finishes on success.
        assertTrue(add.isFinishing) // back to the list, which reloads on resume
    }

    @Test
    fun renameChecksTheNameLength() {
        CameraRun.start("dvr")
        PhoneRun.tap(CameraRun.row(PhoneRun.current, R.id.mapped_device_rcv).findViewById(R.id.remove_device_alert))
        PhoneRun.tap(CameraRun.find(CameraRun.dialog(), R.id.btnEdit))
        val sheet = CameraRun.dialog()
        // An empty name, one character and 41 characters are each submitted, and none is sent to
        // the cloud.
        for (name in listOf("", "x", "x".repeat(41))) {
            CameraRun.find<EditText>(sheet, R.id.edtModelName).setText(name)
            PhoneRun.tap(CameraRun.find(sheet, R.id.submit))
        }
        assertTrue(Hosts.requests.none { "update-device-name" in it })
        // Only the last toast is checked: the one for the 41-character name.
        assertEquals("Maximum 40 characters allowed.", toast())
    }
}
