package com.garletro.cpdashcam.presentation.view.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.view.activity.X21EventPlayerActivity
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.assertSavedAs
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.chooseDay
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.deviceList
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.downloadRange
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.find
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.laidOut
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.live
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.onScreen
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.playback
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.row
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.shown
import com.garletro.cpdashcam.CameraRun.until
import com.tortenia.ffmpegLib.ffmpegWrapper
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tortenia.com.GPCamLib.CamWrapper

/** The X21's playback: the Playback tab's list and its player, and Live's recent events in the event player, against the X21 camera stand-in. */
@RunWith(RobolectricTestRunner::class)
class X21PlaybackScreenTest {
    private val list = { find<RecyclerView>(R.id.x21Rcv)?.adapter?.itemCount ?: 0 }

    /** A clip of [type] put on the X21's card as recorded [at] (named [name], or as the camera names it); its name. */
    private fun clip(at: LocalDateTime, type: String = "Normal", name: String? = null) =
        CamWrapper.getInstance().recordClip(name, type, Date.from(at.atZone(ZoneId.systemDefault()).toInstant()), 60)

    @Test
    fun listShowsTheDaysClipsAtEntry() {
        playback("x21")
        until { list() > 0 }
        // the camera's card holds three clips of each of four kinds from earlier today, photos aside
        assertTrue("${list()} clips", list() >= 12)
    }

    @Test
    fun eventFilterLeavesOnlyTheEventClips() {
        playback("x21")
        until { list() >= 12 }
        PhoneRun.tap(find(R.id.btnEvents)!!)
        until { list() < 12 }
        assertEquals(3, list()) // the card's three events
        assertEquals(setOf("Event"), shown<X21PlaybackFragment>().filteredFileNodes.map { it.type }.toSet())
    }

    @Test
    fun anotherDayListsThatDaysClipsFromTheCamera() {
        deviceList("x21")
        val day = LocalDate.now().minusDays(2)
        val name = clip(day.atTime(10, 0))
        PhoneRun.tap(find(R.id.playbackFragment)!!)
        until { list() >= 12 }
        chooseDay(day)
        // the camera lists that day's clip only when asked for that day (at entry it lists today's)
        until { list() == 1 }
        assertEquals(name, laidOut().let { row(R.id.x21Rcv)!! }.findViewById<TextView>(R.id.fileName).text.toString())
    }

    @Test
    fun rangeDownloadLandsInTheLocalFolder() {
        deviceList("x21")
        val at = LocalDate.now().atTime(0, 30)
        // named as the range check and the folder choice read an X21 name: type tag, start, "_F"
        val name = clip(at, "Event", "EV${at.format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss"))}_F.MP4")
        PhoneRun.tap(find(R.id.playbackFragment)!!)
        until { list() >= 13 }
        downloadRange(0 to 30, 0 to 30)
        assertSavedAs(DataStoreConstants.getLocalEventsDir(), name, ByteArray(0)) // the stand-in's clips hold no bytes
    }

    @Test
    fun aRowOfTheListPlaysItsClip() {
        playback("x21")
        val camera = CamWrapper.getInstance()
        until { camera.playbackFileName() != null } // the first clip, played at entry
        val row = laidOut().let { row(R.id.x21Rcv, 2)!! }
        val name = row.findViewById<TextView>(R.id.fileName).text.toString()
        assertNotEquals(name, camera.playbackFileName())

        PhoneRun.tap(row)

        until { camera.playbackFileName() == name }
        assertEquals(name, camera.playbackFileName())
    }

    @Test
    fun aRecentEventOnLivePlaysInTheEventPlayer() {
        live("x21")
        until { laidOut(); row(R.id.events_rcv) != null } // asked for once the stream plays
        val time = row(R.id.events_rcv)!!.findViewById<TextView>(R.id.recording_time).text.toString()

        PhoneRun.tap(row(R.id.events_rcv)!!)

        val player = onScreen(X21EventPlayerActivity::class.java)
        val camera = CamWrapper.getInstance()
        until { camera.playbackFileName() != null && ffmpegWrapper.naStatus() == ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal }
        val name = camera.playbackFileName()!!
        assertTrue("$name, row $time", name.startsWith(time)) // the camera names a file by its start
        assertEquals(name, player.findViewById<TextView>(R.id.titleNameVideoPlayer).text.toString())
        assertEquals(ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal, ffmpegWrapper.naStatus())
    }
}
