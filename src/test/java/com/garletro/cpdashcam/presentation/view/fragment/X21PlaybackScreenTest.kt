package com.garletro.cpdashcam.presentation.view.fragment

import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.find
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.playback
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
