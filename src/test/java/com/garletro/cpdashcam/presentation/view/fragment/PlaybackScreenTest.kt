/*
 * Drives the Playback tab of the DVR and F12/F32 cameras through the CameraScreens helpers and
 * checks the ruler against the files in Hosts.dvr and Hosts.f12f32. parts() reads the ruler's
 * private timePartList by reflection, so each test first waits with until for it to fill. The
 * tests then count segments, filter by type, pick another day, download a time range, or leave for
 * full screen or live. Requests the app sends are read from Hosts.requests, and downloads are
 * checked by file name and bytes in the local video folder.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import android.widget.TextView
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.view.activity.PlaybackFullScreenActivity
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.assertSavedAs
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.chooseDay
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.deviceList
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.downloadRange
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.find
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.onScreen
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.pickTime
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.playback
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.sheet
import com.garletro.cpdashcam.toast
import com.garletro.cpdashcam.CameraRun.until
import com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView
import hosts.Dvr
import hosts.F12F32
import hosts.Hosts
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Playback tab of the DVR and F12/F32 cameras: the day's ruler, its filters, another day, range downloads, full screen, back to live. */
@RunWith(RobolectricTestRunner::class)
class PlaybackScreenTest {
    /**
     * Returns an empty list while the ruler view is absent, so until can poll before the screen is
     * built.
     */
    @Suppress("UNCHECKED_CAST")
    private fun parts(): List<TimeRuleView.ColorTimePart> = find<TimeRuleView>(R.id.timeRuleView)?.let { ruler ->
        TimeRuleView::class.java.getDeclaredField("timePartList").apply { isAccessible = true }.get(ruler) as List<TimeRuleView.ColorTimePart>
    }.orEmpty()

    /** A recording at [at] on the F12/F32's card, front and rear camera, named as the app reads them; returns the front clip. */
    private fun f12f32Clips(at: LocalDateTime) = listOf("R", "F").map { cam ->
        F12F32.File("/Movie/CAM_NO${at.format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"))}_$cam.MP4", "Normal", at, 180,
            "clip $cam at $at".toByteArray()).also { Hosts.f12f32.files += it }
    }.last()

    @Test
    fun dvrRulerShowsTheDaysClipsAtEntryAndFiltersByType() {
        playback("dvr")
        until { parts().isNotEmpty() }
        // At entry the DVR ruler has one segment per non-picture file on the card. On failure the
        // message shows the current screen and the requests made.
        assertEquals(PhoneRun.describe(PhoneRun.current) + Hosts.requests, Hosts.dvr.files.count { it.type != "Picture" }, parts().size)
        PhoneRun.tap(find(R.id.btnEvents)!!)
        // After the Events button, only Event files keep a segment.
        assertEquals(Hosts.dvr.files.count { it.type == "Event" }, parts().size)
    }

    @Test
    fun f12f32RulerFiltersByType() {
        playback("f12f32")
        until { parts().isNotEmpty() }
        PhoneRun.tap(find(R.id.btnEvents)!!)
        // The F12/F32 ruler counts only front files, those ending _F.MP4, so the Event filter
        // leaves the front camera's Event clips.
        assertEquals(Hosts.f12f32.files.count { it.type == "Event" && it.name.endsWith("_F.MP4") }, parts().size)
    }

    @Test
    fun f12f32RulerShowsTheFrontCamerasClipsOfTheDay() {
        playback("f12f32")
        until { parts().isNotEmpty() }
        val day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
        // The listing request spans the whole day, from 0000 to 2359, after today's date in
        // yyyyMMdd form.
        assertTrue(Hosts.requests.toString(), "192.168.1.250 GET /?custom=1&cmd=3051&type=&str=${day}0000-${day}2359" in Hosts.requests)
        assertEquals(Hosts.f12f32.files.count { it.name.endsWith("_F.MP4") }, parts().size)
        // The title shows the front clip with the latest time.
        assertEquals(Hosts.f12f32.files.filter { it.name.endsWith("_F.MP4") }.maxBy { it.time }.name,
            find<TextView>(R.id.tvVideoTitle)!!.text)
    }

    @Test
    fun fullScreenPlaysTheClipInTheRegisteredPlayer() {
        playback("dvr")
        until { parts().isNotEmpty() }
        PhoneRun.tap(find(R.id.full_screen)!!)
        onScreen(PlaybackFullScreenActivity::class.java)
    }

    @Test
    fun backToLiveLeavesPlaybackModeOnTheCamera() {
        playback("dvr")
        until { parts().isNotEmpty() }
        // Entering Playback puts the DVR in playback mode. Go to live must take it out again
        // before the live screen's recording status appears.
        assertTrue(Hosts.dvr.inPlayback)
        PhoneRun.tap(find(R.id.go_to_live)!!)
        until { find<TextView>(R.id.recordingStatus) != null }
        assertFalse(Hosts.dvr.inPlayback)
        assertTrue(PhoneRun.describe(PhoneRun.current), find<TextView>(R.id.recordingStatus) != null)
    }

    @Test
    fun f12f32DateSheetAsksTheCameraForThatDayAndShowsItsClips() {
        playback("f12f32")
        until { parts().isNotEmpty() }
        val day = LocalDate.now().minusDays(2)
        // These clips exist only on the card for a day two days back, so they can appear only once
        // that day is chosen.
        val clip = f12f32Clips(day.atTime(10, 0))
        chooseDay(day)
        // That day shows exactly one segment: the front clip. The rear clip added with it gets
        // none, like every non-front file.
        until { parts().size == 1 }
        val d = day.format(DateTimeFormatter.BASIC_ISO_DATE)
        assertTrue(Hosts.requests.toString(), "192.168.1.250 GET /?custom=1&cmd=3051&type=&str=${d}0000-${d}2359" in Hosts.requests)
        assertEquals(1, parts().size)
        assertEquals(clip.name, find<TextView>(R.id.tvVideoTitle)!!.text)
    }

    @Test
    fun dvrDateSheetShowsThatDaysClipsFromTheCardList() {
        deviceList("dvr")
        val at = LocalDate.now().minusDays(2).atTime(10, 0)
        // The file is named as the DVR names it: NO, then yyyyMMdd-HHmmss, then an index and F.
        // The app reads its day and start from this name.
        Hosts.dvr.files += Dvr.File("/SD/Normal/F/NO${at.format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss"))}-000099F.MP4",
            "Normal", at, 180, ByteArray(1))
        PhoneRun.tap(find(R.id.playbackFragment)!!)
        until { parts().isNotEmpty() }
        chooseDay(at.toLocalDate())
        until { parts().size == 1 }
        assertEquals(1, parts().size)
        // The segment starts at 10:00, which is second 36000 of the day.
        assertEquals(at.toLocalTime().toSecondOfDay(), parts().single().startTime)
    }

    @Test
    fun downloadSheetRefusesConfirmUntilBothTimesArePicked() {
        playback("dvr")
        until { parts().isNotEmpty() }
        PhoneRun.tap(find(R.id.download_video_file)!!)
        val times = sheet()
        // Confirm with no time picked is refused. After only a start time is picked, it is refused
        // again for the missing end time.
        PhoneRun.tap(times.findViewById(R.id.tvConfirm)!!)
        assertEquals("Please select start time", toast())
        pickTime(R.id.btnStartTime, 10, 0)
        PhoneRun.tap(times.findViewById(R.id.tvConfirm)!!)
        assertEquals("Please select end time", toast())
        assertTrue(times.isShowing)
        // The sheet stays open and no AlertDialog has been shown, so no download step has started.
        assertFalse(ShadowDialog.getShownDialogs().any { it is AlertDialog })
    }

    @Test
    fun dvrRangeDownloadLandsInTheLocalFolder() {
        playback("dvr")
        until { parts().isNotEmpty() }
        // Takes the earliest Normal clip and uses its start minute as both ends of the range, so
        // the clip falls inside it.
        val clip = Hosts.dvr.files.filter { it.type == "Normal" }.minBy { it.time }
        downloadRange(clip.time.hour to clip.time.minute, clip.time.hour to clip.time.minute)
        // The DVR file is saved under the last part of its card path.
        assertSavedAs(DataStoreConstants.getLocalVideoDir(), clip.name.substringAfterLast('/'), clip.bytes)
    }

    @Test
    fun f12f32RangeDownloadLandsInTheLocalFolder() {
        deviceList("f12f32")
        // A front and a rear clip at 12:00 are added before Playback opens, so the day's first
        // listing already holds them.
        val clip = f12f32Clips(LocalDate.now().atTime(12, 0))
        PhoneRun.tap(find(R.id.playbackFragment)!!)
        until { parts().isNotEmpty() }
        // The range 11:59 to 12:01 takes in the 12:00 clip, and the front clip is checked in the
        // local video folder.
        downloadRange(11 to 59, 12 to 1)
        assertSavedAs(DataStoreConstants.getLocalVideoDir(), clip.name, clip.bytes)
    }
}
