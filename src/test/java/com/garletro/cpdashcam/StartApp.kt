package com.garletro.cpdashcam

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: `mvn -B -q test -Dtest=StartApp [-Dstart.user=<user id>]` starts the
 * app from its launcher as a phone with mobile data on and prints the screen it reaches. Not one of
 * the tests (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        println(PhoneRun.describe(PhoneRun.start(System.getProperty("start.user"))))
    }
}
