/*
 * Starts the app as user 7 on an X21's Wi-Fi and checks that the shared CamWrapper instance
 * reports connected, then leaves the app and expects that same instance to report disconnected.
 */
package com.garletro.cpdashcam.application

import com.garletro.cpdashcam.PhoneRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tortenia.com.GPCamLib.CamWrapper

/** What the app does as a whole, beyond any one screen. */
@RunWith(RobolectricTestRunner::class)
class MyApplicationJobsTest {
    @Test
    fun leavingTheAppDisconnectsTheX21() {
        PhoneRun.start("7", "x21")
        assertEquals(CamWrapper.STATUS_CONNECTED, CamWrapper.getInstance().SMCamGetStatus())
        PhoneRun.leave()
        assertEquals(CamWrapper.STATUS_DISCONNECTED, CamWrapper.getInstance().SMCamGetStatus())
    }
}
