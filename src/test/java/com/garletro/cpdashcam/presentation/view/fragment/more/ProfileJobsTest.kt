/*
 * Drives the profile screen for user 7 through PhoneRun taps. The outcome is checked in both the
 * cloud accounts held by Hosts and the local DataStoreManager. Changing the email and deleting the
 * account go through an OTP bottom sheet. The code to type is read from Hosts.cloud.otpSent for
 * that address, so no test needs to know it in advance. Each edit presses an edit or verify icon
 * before typing, then taps save or verify.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.press
import com.garletro.cpdashcam.tap
import com.garletro.cpdashcam.toast
import com.garletro.cpdashcam.type
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.presentation.view.activity.login.LoginActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import hosts.Hosts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The jobs of the profile screen (More → Profile), against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * Reads the same stored values the app writes, so a test can check what was saved after each
     * job.
     */
    private val store = DataStoreManager(ApplicationProvider.getApplicationContext())


    /** The OTP sheet the profile shows. */
    private fun sheet() = ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().last()

    /** Types [otp] into the sheet's four boxes and submits it. */
    private fun submit(otp: Int?): Activity {
        val sheet = sheet()
        listOf(R.id.ac_otp_1, R.id.ac_otp_2, R.id.ac_otp_3, R.id.ac_otp_4)
            .forEachIndexed { i, id -> sheet.findViewById<EditText>(id)!!.setText(otp.toString()[i].toString()) }
        return PhoneRun.tap(sheet.findViewById(R.id.submit)!!)
    }

    /** User 7's profile, opened from the More tab. */
    private fun profile(): Activity {
        // Each tap returns the activity it leads to, so the chain walks from the dashboard to the
        // More tab to Profile.
        val profile = PhoneRun.start("7").tap(R.id.moreFragment).tap(R.id.btnProfile)
        assertTrue(PhoneRun.describe(profile), profile is ProfileActivity)
        assertEquals("user7@example.com", profile.findViewById<TextView>(R.id.edtEmail).text.toString()) // from the cloud
        return profile
    }

    @Test
    fun editingTheNameSavesIt() {
        val screen = profile()
        screen.press(R.id.editProfile)
        screen.type(R.id.edtName, "Seven Jones")
        screen.tap(R.id.tvSave)
        assertEquals("Seven Jones", Hosts.cloud.accounts.single().name)
        // The new name must also be stored locally, read back through DataStoreManager.
        runBlocking { assertEquals("Seven Jones", store.getLoginUserName(screen)) }
    }

    @Test
    fun changingTheEmailWithAResentOtpSavesIt() {
        val screen = profile()
        screen.press(R.id.verifyEmail)
        screen.type(R.id.edtEmail, "seven@example.com")
        screen.tap(R.id.verifyEmail)
        PhoneRun.tap(sheet().findViewById(R.id.resend_otp)!!)
        // Verify and resend must each have sent one OTP request.
        assertEquals(2, Hosts.requests.count { "send-update-otp" in it })
        // The code sent to the new address is typed and submitted.
        submit(Hosts.cloud.otpSent("seven@example.com"))
        assertEquals("seven@example.com", Hosts.cloud.accounts.single().email)
        runBlocking { assertEquals("seven@example.com", store.getLoginUserEmail(screen)) }
    }

    @Test
    fun deletingTheAccountSignsOut() {
        profile().tap(R.id.deleteUser)
        PhoneRun.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        val next = submit(Hosts.cloud.otpSent("user7@example.com"))
        assertTrue(PhoneRun.describe(next), next is LoginActivity)
        assertTrue(Hosts.cloud.accounts.isEmpty())
        // After sign-out, the stored user id reads empty.
        runBlocking { assertEquals("", store.getUserId(next)) }
    }

    @Test
    fun anEmptyNameAndAWrongOtpAreRefused() {
        val screen = profile()
        screen.press(R.id.editProfile)
        screen.type(R.id.edtName, "")
        screen.tap(R.id.tvSave)
        assertEquals(screen.getString(R.string.please_enter_profile_name), toast())
        screen.press(R.id.verifyEmail)
        screen.type(R.id.edtEmail, "seven@example.com")
        screen.tap(R.id.verifyEmail)
        PhoneRun.tap(sheet().findViewById(R.id.submit)!!) // no code typed: nothing is sent
        assertTrue(sheet().isShowing)
        // Maps each code from 1000 to 9999 to the next one, with 9999 wrapping to 1000. For
        // example, 1234 gives (235 % 9000) + 1000 = 1235.
        submit((Hosts.cloud.otpSent("seven@example.com")!! - 999) % 9000 + 1000) // another code than sent
        assertEquals("Invalid OTP", toast())
        // After the refusal, the cloud account keeps its original email.
        assertEquals("user7@example.com", Hosts.cloud.accounts.single().email)
    }
}
