/*
 * Drives the login, OTP, sign-up and password-reset screens through PhoneRun helpers against the
 * Hosts cloud, which holds the accounts and the OTPs it issues. Each test starts at the login
 * screen with one account seeded by login(). It types into fields by view id and taps buttons to
 * move between activities. It then checks the screen reached, what the app stored, or the account
 * as the cloud now holds it. OTPs are read back from the cloud, so the typed code matches the sent
 * one unless a test alters it on purpose.
 */
package com.garletro.cpdashcam.presentation.view.activity.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.press
import com.garletro.cpdashcam.tap
import com.garletro.cpdashcam.toast
import com.garletro.cpdashcam.type
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.new_passord.NewPasswordActivity
import com.garletro.cpdashcam.presentation.view.activity.otp.OTPVerificationActivity
import com.garletro.cpdashcam.presentation.view.activity.otp.login_otp.LoginOTPVerificationActivity
import com.garletro.cpdashcam.presentation.view.activity.signup.SignUpActivity
import hosts.Hosts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The jobs a user starts from the login screen, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * Reads back what the app persisted after login, through the application context.
     */
    private val store = DataStoreManager(ApplicationProvider.getApplicationContext())

    /** Types [otp] into the four OTP boxes, a digit a box, as the user reads it in the SMS or e-mail. */
    private fun Activity.typeOtp(otp: Int?) = listOf(R.id.ac_otp_1, R.id.ac_otp_2, R.id.ac_otp_3, R.id.ac_otp_4)
        .forEachIndexed { i, id -> type(id, otp.toString()[i].toString()) }

    /** The login screen, with an account for [username] in the cloud. */
    private fun login(username: String = "ann@example.com", password: String = "Secret123"): Activity {
        // Starting with no user id gives the login screen; the account is then placed in the cloud
        // with id 5, the value the stored-id checks expect.
        val screen = PhoneRun.start(null)
        Hosts.cloud.addAccount(5, username, password, "Ann")
        return screen
    }

    @Test
    fun loginByOtpWithAResentCodeOpensTheDeviceList() {
        login().type(R.id.enter_email_mobile, "ann@example.com")
        // PhoneRun.current is the activity in front, here the login screen just typed into.
        var screen = PhoneRun.current.tap(R.id.user_login)
        assertTrue(PhoneRun.describe(screen), screen is LoginOTPVerificationActivity)
        assertEquals("OTP has been sent to ann@example.com", screen.findViewById<TextView>(R.id.tvOtpDesc).text.toString())
        screen.tap(R.id.resend_otp)
        // Both the first send and the resend reach the cloud, so two send-login-otp requests are
        // counted.
        assertEquals(2, Hosts.requests.count { "send-login-otp" in it })
        screen.typeOtp(Hosts.cloud.otpSent("ann@example.com"))
        screen = screen.tap(R.id.submit_otp)
        assertTrue(PhoneRun.describe(screen), screen is DashboardActivity)
        // The stored id and name come from the account seeded in login().
        runBlocking { assertEquals("5", store.getUserId(screen)); assertEquals("Ann", store.getLoginUserName(screen)) }
    }

    @Test
    fun loginByPasswordOpensTheDeviceList() {
        val screen = login()
        // This tap switches the screen to password login before the fields are filled.
        screen.tap(R.id.login_with_password)
        screen.type(R.id.enter_email_mobile, "ann@example.com")
        screen.type(R.id.enter_password, "Secret123")
        val next = screen.tap(R.id.user_login)
        assertTrue(PhoneRun.describe(next), next is DashboardActivity)
        runBlocking { assertEquals("5", store.getUserId(next)) }
    }

    @Test
    fun signUpWithACountryCreatesTheAccount() {
        var screen = login().tap(R.id.user_sign_up)
        assertTrue(PhoneRun.describe(screen), screen is SignUpActivity)
        val countries = screen.tap(R.id.ll_country_name).findViewById<RecyclerView>(R.id.country_rcv)
        // Adapter position 1 should be the United States row, which the country_name check
        // confirms; picking it returns to the sign-up screen.
        screen = PhoneRun.tap(countries.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.country_item_layout))
        assertTrue(PhoneRun.describe(screen), screen is SignUpActivity)
        assertEquals("United States", screen.findViewById<TextView>(R.id.country_name).text.toString())
        screen.type(R.id.enter_email_mobile, "bob@example.com")
        screen.press(R.id.terms_and_conditions)
        screen = screen.tap(R.id.verify_user)
        assertTrue(PhoneRun.describe(screen), screen is OTPVerificationActivity)
        screen.typeOtp(Hosts.cloud.otpSent("bob@example.com"))
        screen = screen.tap(R.id.submit_signup_otp)
        assertTrue(PhoneRun.describe(screen), screen is NewPasswordActivity)
        screen.type(R.id.enter_new_password, "Secret456")
        screen.type(R.id.confirm_new_password, "Secret456")
        screen = screen.tap(R.id.set_new_password)
        assertTrue(PhoneRun.describe(screen), screen is LoginActivity)
        val account = Hosts.cloud.accounts.single { it.email == "bob@example.com" }
        // The country picked at position 1 is stored with the account as country id 2.
        assertEquals("Secret456" to 2, account.password to account.countryId)
    }

    @Test
    fun forgotPasswordSetsANewOne() {
        val screen = login()
        screen.tap(R.id.login_with_password)
        var next = screen.tap(R.id.forgot_password_option)
        next.type(R.id.enter_mobile_email, "ann@example.com")
        next = next.tap(R.id.send_otp)
        assertTrue(PhoneRun.describe(next), next is OTPVerificationActivity)
        next.typeOtp(Hosts.cloud.otpSent("ann@example.com"))
        next = next.tap(R.id.submit_signup_otp)
        assertTrue(PhoneRun.describe(next), next is NewPasswordActivity)
        next.type(R.id.enter_new_password, "Newer789X")
        next.type(R.id.confirm_new_password, "Newer789X")
        next = next.tap(R.id.set_new_password)
        assertTrue(PhoneRun.describe(next), next is LoginActivity)
        // single() also checks that the reset changed the one existing account rather than adding
        // another.
        assertEquals("Newer789X", Hosts.cloud.accounts.single().password)
    }

    @Test
    fun anEmptyFieldAWrongPasswordAndAWrongOtpAreRefused() {
        val screen = login()
        // With the field empty, the tap keeps the login screen and a toast gives the reason.
        screen.tap(R.id.user_login)
        assertEquals("Please enter email id or mobile number.", toast())
        screen.type(R.id.enter_email_mobile, "ann@example.com")
        screen.tap(R.id.login_with_password)
        screen.type(R.id.enter_password, "Wrong1234")
        assertTrue(screen.tap(R.id.user_login) is LoginActivity)
        assertEquals("Invalid username or password", toast())
        // Tapping the same toggle again goes back to OTP login, so the next user_login sends an
        // OTP.
        screen.tap(R.id.login_with_password)
        val otp = screen.tap(R.id.user_login)
        // For a four-digit code this gives the next code up, wrapping at the end: 4321 gives 4322,
        // and 9999 gives 9000 % 9000 + 1000 = 1000, so the result stays four digits and never
        // equals the code sent.
        otp.typeOtp((Hosts.cloud.otpSent("ann@example.com")!! - 999) % 9000 + 1000) // another code than sent
        assertTrue(otp.tap(R.id.submit_otp) is LoginOTPVerificationActivity)
        assertEquals("Invalid OTP", toast())
    }
}
