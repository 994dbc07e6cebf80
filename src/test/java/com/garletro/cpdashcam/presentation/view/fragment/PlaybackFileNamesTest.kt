/*
 * Feeds PlayBackFragment an F12/F32 XML listing wrapped in a Retrofit success Response and checks
 * the FileNodes stored in f12F32CamFile. It then checks Utility's X21 date and start-second
 * helpers.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import android.app.Application
import com.garletro.cpdashcam.data.utils.Utility
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.apache.log4j.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

/** Playback file names per family give the clip's day and start second on the ruler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackFileNamesTest {
    private val fragment = PlayBackFragment().apply { logStatus = Logger.getLogger("test") }

    /**
     * Builds one LIST body with an ALLFile entry per name, each a 60-second Event clip whose
     * thumbnail URL is built from its name.
     */
    private fun f12f32Reply(vararg names: String) = Response.success(names.joinToString("", "<LIST>", "</LIST>") {
        "<ALLFile><File><NAME>$it</NAME><DURATION>60</DURATION><TYPE>Event</TYPE>" +
            "<THUMB-URL>http://cam/$it?thumb=1</THUMB-URL></File></ALLFile>"
    })

    @Test
    fun f12f32NamesCarryDayAndTimeAndEachListReplacesTheLast() = runBlocking {
        fragment.playBackParseF12F32Playback(f12f32Reply("EMR_0020241216_101010_F.MP4", "EMR_0020241216_101110_R.MP4"))
        val node = fragment.f12F32CamFile[0]
        assertEquals(LocalDate.of(2024, 12, 16), node.date)
        // 36610 is the name's time part 101010, read as 10:10:10: 10·3600 + 10·60 + 10. The day
        // comes from the 20241216 that follows the EMR_00 prefix.
        assertEquals(36610, node.startTime)
        assertEquals("http://cam/EMR_0020241216_101010_F.MP4", node.fileDownloadUrl)

        // a second day's list (date sheet) replaces the first day's files
        fragment.playBackParseF12F32Playback(f12f32Reply("EMR_0020241217_080000_F.MP4", "EMR_0020241217_080100_F.MP4"))
        // The distinct dates must be only 17 December, so no node of the first listing survives
        // the second parse.
        assertEquals(listOf(LocalDate.of(2024, 12, 17)), fragment.f12F32CamFile.map { it.date }.distinct())
    }

    @Test
    fun x21DatesAreUnpaddedAndStartTimesCarryTheSecondOfDay() {
        assertEquals(LocalDate.of(2024, 3, 5), Utility.stringToLocalDate("2024-3-5"))
        // 37230 is the part after the dash, 10:20:30: 10·3600 + 20·60 + 30.
        assertEquals(37230, Utility.getX21SecondsOfDay("20240305-102030"))
    }
}
