package com.garletro.cpdashcam.presentation.view.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.find
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.laidOut
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.playback
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.row
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tortenia.com.GPCamLib.CamWrapper

/** The X21's Playback tab list, against the X21 camera stand-in. */
@RunWith(RobolectricTestRunner::class)
class X21PlaybackScreenTest {
    @Test
    fun listShowsTheDaysClipsAtEntry() {
        playback("x21")
        val list = { find<RecyclerView>(R.id.x21Rcv)?.adapter?.itemCount ?: 0 }
        waitFor { list() > 0 }
        // the camera's card holds three clips of each of four kinds from earlier today, photos aside
        assertTrue("${list()} clips", list() >= 12)
    }

    @Test
    fun aRowOfTheListPlaysItsClip() {
        playback("x21")
        val camera = CamWrapper.getInstance()
        waitFor { camera.playbackFileName() != null } // the first clip, played at entry
        val row = laidOut().let { row(R.id.x21Rcv, 2)!! }
        val name = row.findViewById<TextView>(R.id.fileName).text.toString()
        assertNotEquals(name, camera.playbackFileName())

        PhoneRun.tap(row)

        waitFor { camera.playbackFileName() == name }
        assertEquals(name, camera.playbackFileName())
    }
}
