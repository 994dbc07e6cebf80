package com.garletro.cpdashcam.presentation.view.activity.storage

import android.app.Activity
import android.widget.TextView
import com.garletro.cpdashcam.CameraRun
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import hosts.Hosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** The storage screen, reached from the device list → the camera (Live) → settings → Storage. */
@RunWith(RobolectricTestRunner::class)
class StorageJobsTest {

    @Test
    fun f12f32StorageShowsTheCardAndFormatsIt() {
        val settings = PhoneRun.tap(CameraRun.live("f12f32").findViewById(R.id.go_to_settings))
        val storage = PhoneRun.tap(settings.findViewById(R.id.btnStorage))
        assertTrue(PhoneRun.describe(storage), storage is StorageActivity)
        CameraRun.until { text(storage, R.id.tvTotalSpace).endsWith("GB") }
        val free = Hosts.f12f32.totalBytes - Hosts.f12f32.files.sumOf { it.bytes.size + 50_000_000L }
        assertEquals("59.60 GB", text(storage, R.id.tvTotalSpace))
        assertEquals(String.format(Locale.US, "%.2f GB", free / 1073741824.0), text(storage, R.id.tvFreeSpace))

        PhoneRun.tap(storage.findViewById(R.id.formatSDCard))
        CameraRun.yes()

        assertTrue(Hosts.f12f32.files.isEmpty())
        assertTrue(storage.isFinishing)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
}
