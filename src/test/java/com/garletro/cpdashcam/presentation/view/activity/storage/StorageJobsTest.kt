/*
 * Walks from an F12/F32 camera and from an X21 camera through Live and settings to the storage
 * screen. Each test waits for the card sizes to load, compares the labels with what the test host
 * or the camera library reports, then formats the card and confirms. Success is judged by the
 * card's file list being emptied and the storage screen finishing. The private camera helper turns
 * a callback-style CamWrapper call into a blocking answer that waits up to five seconds.
 */
package com.garletro.cpdashcam.presentation.view.activity.storage

import android.app.Activity
import android.widget.TextView
import com.garletro.cpdashcam.CameraRun
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import hosts.Hosts
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tortenia.com.GPCamLib.CamWrapper
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The storage screen, reached from the device list → the camera (Live) → settings → Storage. */
@RunWith(RobolectricTestRunner::class)
class StorageJobsTest {

    @Test
    fun f12f32StorageShowsTheCardAndFormatsIt() {
        // The Live screen comes first, and its settings button leads to the settings activity.
        val settings = PhoneRun.tap(CameraRun.live("f12f32").findViewById(R.id.go_to_settings))
        val storage = PhoneRun.tap(settings.findViewById(R.id.btnStorage))
        assertTrue(PhoneRun.describe(storage), storage is StorageActivity)
        // The sizes arrive asynchronously, so the test waits until the total label carries its GB
        // unit.
        CameraRun.until { text(storage, R.id.tvTotalSpace).endsWith("GB") }
        // The expected free space is the host's total minus each file's size plus 50,000,000 bytes
        // per file, as the host counts it.
        val free = Hosts.f12f32.totalBytes - Hosts.f12f32.files.sumOf { it.bytes.size + 50_000_000L }
        assertEquals("59.60 GB", text(storage, R.id.tvTotalSpace))
        // Locale.US keeps the decimal point a dot. The divisor is 2^30, the binary gigabyte.
        assertEquals(String.format(Locale.US, "%.2f GB", free / 1073741824.0), text(storage, R.id.tvFreeSpace))

        PhoneRun.tap(storage.findViewById(R.id.formatSDCard))
        // Answers the format prompt with Yes.
        CameraRun.yes()

        assertTrue(Hosts.f12f32.files.isEmpty())
        assertTrue(storage.isFinishing)
    }

    @Test
    fun x21LiveReadsTheCardThenStorageShowsItAndFormatsIt() {
        // Clears the value a previous test may have left, because otherwise the wait below would
        // pass at once.
        GlobalConstants.sdCardStatusValue = "" // a new app process
        val live = CameraRun.live("x21")
        // Live reads the camera's status on its first heartbeat, 10 s in; the storage row opens on what it read
        CameraRun.until { GlobalConstants.sdCardStatusValue.isNotEmpty() }
        assertEquals("Available", GlobalConstants.sdCardStatusValue)
        val settings = PhoneRun.tap(live.findViewById(R.id.go_to_settings))
        val storage = PhoneRun.tap(settings.findViewById(R.id.x21Storage))
        assertTrue(PhoneRun.describe(storage), storage is StorageActivity)
        CameraRun.until { text(storage, R.id.tvTotalSpace).endsWith("GB") }
        // The camera's own status reply is the source of the free-space figure checked below.
        val card = JSONObject(camera { CamWrapper.getInstance().SMSetCamStatusListener(it) }).getJSONObject("message")
        // 30528 / 1024 = 29.8125, shown as 29.81.
        assertEquals("29.81 GB", text(storage, R.id.tvTotalSpace)) // 30528 MB
        // The remaining capacity is in megabytes. The 0.005 tolerance allows for the label's
        // two-decimal rounding.
        assertEquals(card.getInt("sdCardRemainingCapacity") / 1024.0, text(storage, R.id.tvFreeSpace).removeSuffix(" GB").toDouble(), 0.005)

        PhoneRun.tap(storage.findViewById(R.id.formatSDCard))
        CameraRun.yes()

        // Formatting the X21 finishes asynchronously, so the test waits for the screen to close
        // before asking for the file list.
        CameraRun.until { storage.isFinishing }
        // An empty message array from the camera's file list means the card was wiped.
        assertEquals("[]", JSONObject(camera { CamWrapper.getInstance().SMFileList("", "", "", it) }).getJSONArray("message").toString())
        assertTrue(storage.isFinishing)
    }

    /** The camera's answer to [call]. */
    private fun camera(call: (CamWrapper.CallBack<String>) -> Unit): String =
        LinkedBlockingQueue<String>().also { answers -> call { answers += it } }.poll(5, TimeUnit.SECONDS)!!

    /**
     * Reads any TextView's text by id on the given screen.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
}
