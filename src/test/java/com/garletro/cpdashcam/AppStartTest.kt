/*
 * Starts the app's launcher through PhoneRun, with or without a stored user id, and checks which
 * screen it settles on. When the check fails, the message is that screen's name and its visible
 * texts.
 */
package com.garletro.cpdashcam

import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.login.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The manifest's launcher, with MyApplication as the program joins them, routes by the stored user. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun withoutStoredUserTheSplashLeadsToLogin() {
        val screen = PhoneRun.start(null)
        assertTrue(PhoneRun.describe(screen), screen is LoginActivity)
    }

    @Test
    fun withStoredUserTheSplashLeadsToTheDeviceList() {
        // A stored id also gets an account in PhoneRun's cloud, as after a login.
        val screen = PhoneRun.start("42")
        assertTrue(PhoneRun.describe(screen), screen is DashboardActivity)
    }
}
