/*
 * Checks how the storage activity turns card sizes into GB labels and a seekbar percentage. The
 * activity is only constructed, and a binding inflated from the layout is attached by hand. The
 * Jieli path takes sizes in megabytes from a DeviceSettingInfo. The F12/F32 path takes a JSON
 * reply with sizes in bytes. calculatePercentage is tested alone for its zero and rounding cases.
 */
package com.garletro.cpdashcam.presentation.view.activity.storage

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.databinding.ActivityStorageBindingImpl
import com.ld.dashcam.library.bean.jl.DeviceSettingInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The storage screen turns each camera's SD-card sizes into GB texts and a used-space bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageCapacityTest {
    // Only constructed: the sizes are worked out without the screen running.
    private val activity = StorageActivity().apply {
        // The update methods write through storageBinding, so it has to be set before any of them
        // runs.
        storageBinding = ActivityStorageBindingImpl(null,
            LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_storage, null))
    }

    @Test
    fun jieliMegabytesShowAsGigabytesWithTheUsedShare() {
        // 30464 / 1024 = 29.75 and 15232 / 1024 = 14.875, which is shown as 14.88. Used reads
        // 14.87, the same as 29.75 - 14.88. 14.87 / 29.75 is about 49.98 %, and the bar shows 49.
        activity.updateJieliStorage(DeviceSettingInfo().apply { totalStorage = 30464; leftStorage = 15232 })

        assertEquals("29.75 GB", activity.storageBinding.tvTotalSpace.text.toString())
        assertEquals("14.88 GB", activity.storageBinding.tvFreeSpace.text.toString())
        assertEquals("14.87 GB", activity.storageBinding.tvUsed.text.toString())
        assertEquals(49, activity.storageBinding.seekbar.progress)
    }

    @Test
    fun f12f32ByteSizesUseBinaryGigabytes() {
        activity.updateSDCardDetails("{\"LIST\":{\"CardDiskSize\":\"34359738368\",\"CardFreeSpace\":\"8589934592\"}}")
        // The labels are checked only after the main looper has run its pending work.
        shadowOf(Looper.getMainLooper()).idle()

        // 34359738368 / 2^30 = 32 and 8589934592 / 2^30 = 8. That leaves 24 GB used, which is 75 %
        // of the bar.
        assertEquals("32.00 GB", activity.storageBinding.tvTotalSpace.text.toString())
        assertEquals("8.00 GB", activity.storageBinding.tvFreeSpace.text.toString())
        assertEquals("24.00 GB", activity.storageBinding.tvUsed.text.toString())
        assertEquals(75, activity.storageBinding.seekbar.progress)
        // 1610612736 / 1073741824 = 1.5, kept at two decimals, so the result equals 1.50 including
        // its scale.
        assertEquals(BigDecimal("1.50"), activity.bytesToGB(BigDecimal(1610612736L)))
    }

    @Test
    fun anEmptyCardCountsAsZeroPercentUsed() {
        // A total of zero gives 0 rather than a division error, in both the Int and the Double
        // form.
        assertEquals(0, activity.calculatePercentage(5, 0))
        assertEquals(0, activity.calculatePercentage(1.0, 0.0))
        // 2 / 3 is 66.67 %, which becomes 66: the fraction is dropped, not rounded.
        assertEquals(66, activity.calculatePercentage(2, 3))
    }
}
