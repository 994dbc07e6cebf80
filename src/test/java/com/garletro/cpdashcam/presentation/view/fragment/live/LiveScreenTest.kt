/*
 * Opens the live screen for each camera family through the CameraScreens helpers. The video
 * pipeline is checked through ffmpegWrapper.naStatus, and the camera's state through Hosts. The
 * waits test naStatus() == 0, and the assert after each one requires that value to be the Playing
 * ordinal. Each live control (snapshot, mic, events, full screen, camera switch) is then tapped.
 * Its effect is read back from the toast, the card or menu in Hosts, or the activity that opens.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import android.widget.TextView
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.view.activity.video_player.VideoPlayerActivity
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.deviceList
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.find
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.live
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.onScreen
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.row
import com.garletro.cpdashcam.toast
import com.garletro.cpdashcam.CameraRun.until
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tortenia.ffmpegLib.ffmpegWrapper
import hosts.Hosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The live screen, reached by tapping the mapped camera on the device list, against the camera stand-ins. */
@RunWith(RobolectricTestRunner::class)
class LiveScreenTest {
    private fun assertStreamingAndRecording() {
        // Waits for the stream and the label together. The asserts then check both again so that a
        // timeout fails with a message describing the current screen.
        until { ffmpegWrapper.naStatus() == 0 && find<TextView>(R.id.recordingStatus)?.text == "Recording" }
        assertEquals(ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal, ffmpegWrapper.naStatus())
        assertEquals(PhoneRun.describe(PhoneRun.current), "Recording", find<TextView>(R.id.recordingStatus)?.text)
    }

    /**
     * The F12/F32's row tapped, until its stream plays (the F12/F32 recording label is shown and
     * hidden by several replies in turn, so live()'s wait for it may run to its end).
     */
    private fun f12f32Live() {
        deviceList("f12f32")
        PhoneRun.tap(row(R.id.mapped_device_rcv)!!)
        // Waits for the stream and for the camera to report mode 1, not for the label.
        until { ffmpegWrapper.naStatus() == 0 && Hosts.f12f32.mode == 1 }
    }

    @Test
    fun dvrStreamsAndShowsRecording() {
        live("dvr")
        assertStreamingAndRecording()
    }

    @Test
    fun f12f32StreamsAndRecords() {
        f12f32Live()
        assertEquals(ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal, ffmpegWrapper.naStatus())
        assertEquals(1, Hosts.f12f32.mode)
    }

    @Test
    fun x21StreamsAndShowsRecording() {
        live("x21")
        assertStreamingAndRecording()
    }

    @Test
    fun snapshotIsTakenOnTheCamera() {
        live("dvr")
        // Counted before the tap, so the snapshot must add exactly one picture to the card.
        val pictures = Hosts.dvr.files.count { it.type == "Picture" }
        PhoneRun.tap(find(R.id.capture_image)!!)
        assertEquals("Snapshot captured successfully.", toast())
        assertEquals(pictures + 1, Hosts.dvr.files.count { it.type == "Picture" })
    }

    @Test
    fun micToggleSwitchesTheCameraMic() {
        live("dvr")
        PhoneRun.tap(find(R.id.mute_audio)!!)
        assertEquals("Audio recording off", toast())
        // The camera's mic menu entry becomes OFF, matching the toast.
        assertEquals("OFF", Hosts.dvr.menu["Camera.Menu.ApkGetMic"])
    }

    @Test
    fun recentEventOpensInThePlayer() {
        live("dvr")
        PhoneRun.tap(find(R.id.ll_events)!!)
        // The events list loads after the tap, so its first row is awaited before it is tapped.
        until { row(R.id.events_rcv) != null }
        PhoneRun.tap(row(R.id.events_rcv)!!)
        onScreen(VideoPlayerActivity::class.java)
        // The player is given the event's path on the card.
        assertTrue(DataStoreConstants.videoPlayPath, DataStoreConstants.videoPlayPath.startsWith("/SD/Event/"))
    }

    @Test
    fun fullScreenKeepsStreaming() {
        live("dvr")
        PhoneRun.tap(find(R.id.full_screen)!!)
        onScreen(LiveViewFullscreenActivity::class.java)
        // Read after the full-screen activity opens, the player status must still be Playing.
        assertEquals(ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal, ffmpegWrapper.naStatus())
    }

    @Test
    fun f12f32CameraSwitchSetsTheRearCameraOnTheCamera() {
        f12f32Live()
        // Each call taps the on-demand button and returns the newest sheet still showing, so the
        // second call reads a freshly opened sheet.
        fun sheet(): BottomSheetDialog {
            PhoneRun.tap(find(R.id.ll_on_demand)!!)
            return ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().last { it.isShowing }
        }
        PhoneRun.tap(sheet().findViewById(R.id.rearCamera)!!)
        // Choosing the rear camera sets the camera's pipStyle to 3 while the stream keeps playing.
        assertEquals(3, Hosts.f12f32.pipStyle)
        assertEquals(ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal, ffmpegWrapper.naStatus())
        // opened again, the sheet marks the camera the camera now reports
        assertTrue(sheet().findViewById<View>(R.id.checkLow)!!.isShown)
    }
}
