/*
 * Opens WifiSettingActivity from the settings screen of each camera family and submits a new Wi-Fi
 * name and password. For the DVR it checks the fields prefilled from the camera, the new values in
 * the host menu and the network reset request. For the F12/F32 it checks the new SSID and
 * passphrase and the follow-up command. For the X21 it checks that reopening the screen shows the
 * saved values. A last test checks that a blank name or a short password raises a toast and sends
 * nothing.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import android.app.Activity
import android.widget.EditText
import com.garletro.cpdashcam.CameraRun
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import hosts.Hosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.garletro.cpdashcam.toast

/**
 * Changing a camera's Wi-Fi name and password (WifiSettingActivity), reached from each family's
 * settings screen: device list → the camera (Live) → settings → the Wi-Fi row.
 */
@RunWith(RobolectricTestRunner::class)
class WifiSettingTest {

    /**
     * Kept from openWifi so a test can return to the same settings screen and open the Wi-Fi row
     * again.
     */
    private lateinit var settings: Activity

    /**
     * row is the Wi-Fi row's id, which differs by family: wifiSetting for the DVR, and
     * wiFiSettingButton for the F12/F32 and X21.
     */
    private fun openWifi(camera: String, row: Int): Activity {
        CameraRun.live(camera)
        // PhoneRun.current is the Live screen that CameraRun.live just opened.
        settings = PhoneRun.tap(PhoneRun.current.findViewById(R.id.go_to_settings))
        val wifi = PhoneRun.tap(settings.findViewById(row))
        assertTrue(PhoneRun.describe(wifi), wifi is WifiSettingActivity)
        return wifi
    }

    private fun field(activity: Activity, id: Int) = activity.findViewById<EditText>(id)

    /**
     * Fills both fields and taps update. It returns whatever screen that tap leads to, which the
     * validation test ignores.
     */
    private fun change(activity: Activity, name: String, password: String): Activity {
        field(activity, R.id.edtSSid).setText(name)
        field(activity, R.id.edtPassword).setText(password)
        return PhoneRun.tap(activity.findViewById(R.id.updateWifiSetting))
    }

    @Test
    fun dvrTakesTheNewNameAndPassword() {
        val wifi = openWifi("dvr", R.id.wifiSetting)
        // The fields open prefilled with the camera's current name and password.
        assertEquals("LD02-0001", field(wifi, R.id.edtSSid).text.toString())
        assertEquals("12345678", field(wifi, R.id.edtPassword).text.toString())
        change(wifi, "Family car", "new pass 99")
        assertEquals("Family car", Hosts.dvr.menu["Camera.WiFi.SSID"])
        assertEquals("new pass 99", Hosts.dvr.menu["Camera.WiFi.PassWD"])
        // After storing the new values, the DVR is sent a network reset so it starts using them.
        assertTrue(Hosts.requests.any { it.endsWith("property=Net&value=reset") })
        // Answering Yes to the prompt lands on the dashboard.
        val home = CameraRun.yes()
        assertTrue(PhoneRun.describe(home), home is DashboardActivity)
    }

    @Test
    fun f12f32TakesTheNewNameAndPassword() {
        val wifi = openWifi("f12f32", R.id.wiFiSettingButton)
        assertEquals("F12-0001", field(wifi, R.id.edtSSid).text.toString())
        change(wifi, "Family car", "newpass99")
        assertEquals("Family car", Hosts.f12f32.ssid)
        assertEquals("newpass99", Hosts.f12f32.passphrase)
        CameraRun.yes()
        // The 3018 command is checked only after the prompt is answered.
        assertTrue(Hosts.requests.any { "cmd=3018" in it })
    }

    @Test
    fun x21TakesTheNewNameAndPasswordAndShowsThemNextTime() {
        val wifi = openWifi("x21", R.id.wiFiSettingButton)
        change(wifi, "Family car", "newpass99")
        // The X21 confirms with a success toast instead of a prompt.
        assertEquals(wifi.getString(R.string.set_success), toast())
        PhoneRun.tap(wifi.findViewById(R.id.back))
        // Reopened from the same settings screen, so the fields come from what the camera now
        // holds.
        val again = PhoneRun.tap(settings.findViewById(R.id.wiFiSettingButton))
        assertEquals("Family car", field(again, R.id.edtSSid).text.toString())
        assertEquals("newpass99", field(again, R.id.edtPassword).text.toString())
    }

    @Test
    fun anEmptyNameOrShortPasswordIsNotSent() {
        val wifi = openWifi("dvr", R.id.wifiSetting)
        change(wifi, "", "new pass 99")
        // An empty name is rejected first, with its own toast.
        assertEquals(wifi.getString(R.string.please_enter_valid_wifi_name), toast())
        change(wifi, "Family car", "short")
        // Five characters are under the eight-character minimum.
        assertEquals(wifi.getString(R.string.wifi_password_should_contain_at_least_8_character), toast())
        // No Wi-Fi change request reached the host for either rejected input.
        assertTrue(Hosts.requests.none { "Net.WIFI_AP" in it })
    }
}
