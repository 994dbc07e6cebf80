package com.garletro.cpdashcam.presentation.view.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.view.activity.X21EventPlayerActivity
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.find
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.laidOut
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.live
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.onScreen
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.playback
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.row
import com.garletro.cpdashcam.CameraRun.until
import com.tortenia.ffmpegLib.ffmpegWrapper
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
    @Test
    fun listShowsTheDaysClipsAtEntry() {
        playback("x21")
        val list = { find<RecyclerView>(R.id.x21Rcv)?.adapter?.itemCount ?: 0 }
        until { list() > 0 }
        // the camera's card holds three clips of each of four kinds from earlier today, photos aside
        assertTrue("${list()} clips", list() >= 12)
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
