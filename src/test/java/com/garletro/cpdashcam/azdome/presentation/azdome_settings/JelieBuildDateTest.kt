/*
 * Checks that the settings screen's build-date parsing takes the seconds out of a bdt reply and
 * turns them into a fourteen-digit date-time string, and that a reply without bdt gives null.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JelieBuildDateTest {

    @Test
    fun buildDateReplyBecomesTheDateTimeSentToTheOtaCheck() {
        val activity = AzdomeSettingsActivity()
        val zone = TimeZone.getDefault()
        // The expected string holds only for a conversion in UTC, so the default zone is set for
        // the call and restored in finally, which keeps other tests in the same JVM on their own
        // zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val seconds = activity.getBdtValue("{bdt=1718454600}")!!
            assertEquals("20240615123000", activity.convertToDateTime(seconds.toLong()))
        } finally {
            TimeZone.setDefault(zone)
        }
        assertNull(activity.getBdtValue("{ver=1.2}"))
    }
}
