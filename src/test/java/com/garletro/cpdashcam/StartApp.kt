package com.garletro.cpdashcam

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: `mvn -B -q test -Dtest=StartApp [-Dstart.user=<user id>]
 * [-Dstart.camera=dvr|f12f32|x21|novatek|jieli]` starts the app from its launcher as a phone with
 * mobile data on (and on that camera's Wi-Fi) and prints the screen it reaches; the stand-ins print
 * each request they answer. Not one of the tests (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        println(PhoneRun.describe(PhoneRun.start(System.getProperty("start.user"), System.getProperty("start.camera"))))
    }
}
