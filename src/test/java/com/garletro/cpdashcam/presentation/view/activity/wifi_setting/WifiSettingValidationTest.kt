/*
 * Drives WifiSettingActivity's private validateField through reflection on an activity that is
 * attached but never created. A binding and a logger are set by hand, and each case writes the two
 * fields and reads the Boolean verdict. A second test checks that getValueFromKeyword pulls a
 * numeric status out of a message string.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import android.app.Application
import android.view.LayoutInflater
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.databinding.ActivityWifiSettingBindingImpl
import org.apache.log4j.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A new camera Wi-Fi name must have 1 to 32 characters and its password at least 8 letters,
 * digits or spaces; nothing is sent to the camera otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiSettingValidationTest {
    private lateinit var activity: WifiSettingActivity

    @Before
    fun setUp() {
        // Attached but not created: onCreate would ask the app's Hilt component for injection.
        activity = Robolectric.buildActivity(WifiSettingActivity::class.java).get()
        // The fields the validator reads live in this binding, so it is inflated and set before
        // any call.
        activity.bindingWifiSettingBinding = ActivityWifiSettingBindingImpl(
            null, LayoutInflater.from(activity).inflate(R.layout.activity_wifi_setting, null)
        )
        // Set here because the activity is never created.
        activity.logStatus = Logger.getLogger("WifiSettingValidationTest")
    }

    private fun accepts(ssid: String, password: String): Boolean {
        activity.bindingWifiSettingBinding.edtSSid.setText(ssid)
        activity.bindingWifiSettingBinding.edtPassword.setText(password)
        // validateField is private, so it is looked up by name and opened with isAccessible before
        // the call.
        val validateField = WifiSettingActivity::class.java.getDeclaredMethod("validateField")
        validateField.isAccessible = true
        return validateField.invoke(activity) as Boolean
    }

    @Test
    fun nameAndPasswordRules() {
        assertTrue(accepts("CARDV-1", "my cam 2024"))
        // 32 characters is the longest accepted name, and 33 is rejected below.
        assertTrue(accepts("x".repeat(32), "12345678"))
        assertFalse(accepts("", "12345678"))
        assertFalse(accepts("x".repeat(33), "12345678"))
        assertFalse(accepts("CARDV-1", ""))
        // Seven characters fall one short of the minimum.
        assertFalse(accepts("CARDV-1", "1234567"))
        // The @ sign is outside letters, digits and spaces, so the password is refused even though
        // it is long enough.
        assertFalse(accepts("CARDV-1", "pass@1234"))
    }

    @Test
    fun jieliStatusIsReadFromTheReply() {
        assertEquals("1", activity.getValueFromKeyword("MessageEvent{status=1, topic=AP_SSID_INFO}", "status"))
        // A reply whose status is -1 yields null, not "-1".
        assertNull(activity.getValueFromKeyword("MessageEvent{status=-1}", "status"))
    }
}
