/*
 * Checks two helpers on a bare GalleryFragmentNew that is never attached: the private
 * collectionDataNew, reached by reflection, and provideFormattedDate. Both tests only compare
 * returned values, so the fragment lifecycle plays no part.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.app.Application
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SD-card grid shows one row per day; Jieli names its files by a bare digit date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryGroupingTest {
    // Only constructed: grouping and date formatting need no attached fragment.
    private val fragment = GalleryFragmentNew()

    /**
     * The whole timestamp goes into time, and the day key the grouping produces is its date part
     * before the space.
     */
    private fun file(time: String) = DvrFile().apply { name = "/SD/$time.JPG"; this.time = time }

    @Test
    fun filesAreGroupedByDayInTheOrderTheDaysFirstAppear() {
        val files = listOf(file("2024-03-16 08:00:00"), file("2024-03-15 10:20:30"), file("2024-03-16 09:00:00"))
        // getDeclaredMethod matches on the erased parameter type, so List::class.java finds
        // collectionDataNew(List), and isAccessible lets the private method be invoked.
        val grouping = GalleryFragmentNew::class.java.getDeclaredMethod("collectionDataNew", List::class.java)
        grouping.isAccessible = true

        @Suppress("UNCHECKED_CAST")
        val rows = grouping.invoke(fragment, files) as Map<String, List<DvrFile>>

        // Keys follow first appearance, not calendar order: 16 March comes first because files[0]
        // is dated then, although 15 March is earlier.
        assertEquals(listOf("2024-03-16", "2024-03-15"), rows.keys.toList())
        assertEquals(listOf(files[0], files[2]), rows["2024-03-16"])
        assertEquals(listOf(files[1]), rows["2024-03-15"])
    }

    @Test
    fun jieliDigitDatesAreSplitIntoPairsAfterTheYear() {
        // Fourteen digits become the year followed by five dash-joined pairs, while a bare
        // four-digit year has no pairs and is returned unchanged.
        assertEquals("2024-03-15-10-20-30", fragment.provideFormattedDate("20240315102030"))
        assertEquals("2024", fragment.provideFormattedDate("2024"))
    }
}
