/*
 * Opens the add-device screen from the device list, then for four catalogue rows selects the row,
 * taps help and checks which guide activity opens. Each pass returns through btnOk and
 * back_from_second, so the next row is picked from the same starting state.
 */
package com.garletro.cpdashcam.presentation.view.activity.help_guide

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.AddNewDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The help guide the add-device screen opens for the model the user picked from the cloud's catalogue. */
@RunWith(RobolectricTestRunner::class)
class HelpGuidesTest {
    @Test
    fun eachModelFamilyOpensItsGuide() {
        val add = PhoneRun.start("7").findViewById<View>(R.id.add_new_device).let { PhoneRun.tap(it) }
        assertTrue(PhoneRun.describe(add), add is AddNewDeviceActivity)
        val list = add.findViewById<RecyclerView>(R.id.rcvDeviceList)
        // catalogue rows: 0 LD01, 3 CP-F83C(3CH) of M-580, 4 M-200, 5 F12
        for ((row, guide) in listOf(0 to HelpGuideActivity::class.java, 3 to M580HelpGuideActivity::class.java,
                4 to M200HelpGuideActivity::class.java, 5 to F12F32HelpGuideActivity::class.java)) {
            list.scrollToPosition(row)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame lays the row out
            // The view holder exists only once the row has been laid out; the !! fails the test if
            // the row is still off screen.
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.mainLayout).performClick()
            val shown = PhoneRun.tap(add.findViewById(R.id.helpButton))
            // describe() serves as the failure message and names the screen actually reached.
            assertEquals(PhoneRun.describe(shown), guide, shown.javaClass)
            // Only the M-580 row's guide is expected to show the 3-channel power view.
            if (row == 3) assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.m580_3ch_power).visibility)
            assertTrue(PhoneRun.tap(shown.findViewById(R.id.btnOk)) is AddNewDeviceActivity)
            add.findViewById<View>(R.id.back_from_second).performClick()
        }
    }
}
