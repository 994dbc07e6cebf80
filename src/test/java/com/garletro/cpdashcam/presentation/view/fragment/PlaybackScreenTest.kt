package com.garletro.cpdashcam.presentation.view.fragment

import android.widget.TextView
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.view.activity.PlaybackFullScreenActivity
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.find
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.onScreen
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.playback
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.waitFor
import com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView
import hosts.Hosts
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Playback tab of the DVR and F12/F32 cameras: the day's ruler, its filters, full screen, back to live. */
@RunWith(RobolectricTestRunner::class)
class PlaybackScreenTest {
    @Suppress("UNCHECKED_CAST")
    private fun parts(): List<TimeRuleView.ColorTimePart> = find<TimeRuleView>(R.id.timeRuleView)?.let { ruler ->
        TimeRuleView::class.java.getDeclaredField("timePartList").apply { isAccessible = true }.get(ruler) as List<TimeRuleView.ColorTimePart>
    }.orEmpty()

    @Test
    fun dvrRulerShowsTheDaysClipsAtEntryAndFiltersByType() {
        playback("dvr")
        waitFor { parts().isNotEmpty() }
        assertEquals(PhoneRun.describe(PhoneRun.current) + Hosts.requests, Hosts.dvr.files.count { it.type != "Picture" }, parts().size)
        PhoneRun.tap(find(R.id.btnEvents)!!)
        assertEquals(Hosts.dvr.files.count { it.type == "Event" }, parts().size)
    }

    @Test
    fun f12f32RulerShowsTheFrontCamerasClipsOfTheDay() {
        playback("f12f32")
        waitFor { parts().isNotEmpty() }
        val day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
        assertTrue(Hosts.requests.toString(), "192.168.1.250 GET /?custom=1&cmd=3051&type=&str=${day}0000-${day}2359" in Hosts.requests)
        assertEquals(Hosts.f12f32.files.count { it.name.endsWith("_F.MP4") }, parts().size)
        assertEquals(Hosts.f12f32.files.filter { it.name.endsWith("_F.MP4") }.maxBy { it.time }.name,
            find<TextView>(R.id.tvVideoTitle)!!.text)
    }

    @Test
    fun fullScreenPlaysTheClipInTheRegisteredPlayer() {
        playback("dvr")
        waitFor { parts().isNotEmpty() }
        PhoneRun.tap(find(R.id.full_screen)!!)
        onScreen(PlaybackFullScreenActivity::class.java)
    }

    @Test
    fun backToLiveLeavesPlaybackModeOnTheCamera() {
        playback("dvr")
        waitFor { parts().isNotEmpty() }
        assertTrue(Hosts.dvr.inPlayback)
        PhoneRun.tap(find(R.id.go_to_live)!!)
        waitFor { find<TextView>(R.id.recordingStatus) != null }
        assertFalse(Hosts.dvr.inPlayback)
        assertTrue(PhoneRun.describe(PhoneRun.current), find<TextView>(R.id.recordingStatus) != null)
    }
}
