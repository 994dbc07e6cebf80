package com.garletro.cpdashcam.presentation.view.activity.storage

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import hosts.Hosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** The storage screen, reached from the device list → the camera (Live) → settings → Storage. */
@RunWith(RobolectricTestRunner::class)
class StorageJobsTest {

    @Test
    fun f12f32StorageShowsTheCardAndFormatsIt() {
        val storage = storage()
        val free = Hosts.f12f32.totalBytes - Hosts.f12f32.files.sumOf { it.bytes.size + 50_000_000L }
        assertEquals("59.60 GB", text(storage, R.id.tvTotalSpace))
        assertEquals(String.format(Locale.US, "%.2f GB", free / 1073741824.0), text(storage, R.id.tvFreeSpace))

        format(storage)

        assertTrue(Hosts.f12f32.files.isEmpty())
        assertTrue(storage.isFinishing)
    }

    /** On the F12/F32's Wi-Fi: waits for the camera online on the device list, opens it (Live), its settings, then Storage. */
    private fun storage(): Activity {
        PhoneRun.start("42", "f12f32")
        until { firstDevice()?.findViewById<TextView>(R.id.liveLabel)?.text == "Online" }
        PhoneRun.tap(firstDevice()!!)
        until { PhoneRun.current.findViewById<View>(R.id.go_to_settings)?.isShown == true }
        val settings = PhoneRun.tap(PhoneRun.current.findViewById(R.id.go_to_settings))
        val storage = PhoneRun.tap(settings.findViewById(R.id.btnStorage))
        assertTrue(PhoneRun.describe(storage), storage is StorageActivity)
        return until { text(storage, R.id.tvTotalSpace).endsWith("GB") }
    }

    /** "Format SD Card", then "Yes". */
    private fun format(storage: Activity) {
        PhoneRun.tap(storage.findViewById(R.id.formatSDCard))
        PhoneRun.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun firstDevice(): View? {
        val list = PhoneRun.current.findViewById<RecyclerView>(R.id.mapped_device_rcv) ?: return null
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)?.itemView
    }

    /** The app runs on (clock and real time, as a user waits) until [done] or about 10 s. */
    private fun until(done: () -> Boolean): Activity {
        for (round in 0 until 30) {
            if (done()) break
            Thread.sleep(300)
            PhoneRun.settle()
        }
        return PhoneRun.current
    }
}
