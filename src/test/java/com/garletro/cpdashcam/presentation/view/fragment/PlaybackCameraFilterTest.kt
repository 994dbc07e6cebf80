/*
 * Calls PlayBackFragment's camera filters directly on hand-built file lists and reads what they
 * leave in the shared DataStoreConstants.filteredNodeList. Nova files are matched by index 0, 1
 * and 2 to the _F, _R and _C tags. F12/F32 FileNodes use 1 for _C and 3 for _R. Each call replaces
 * the list, so every assertion sees only the result of the last filter.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import android.app.Application
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.ld.dashcam.library.bean.nova.CamFileALLFileBean
import com.ld.dashcam.library.bean.nova.DashCamFileBean
import org.apache.log4j.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The playback camera selector keeps the clips whose name carries the camera's tag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackCameraFilterTest {
    /**
     * The fragment is used without being attached; only its logger is set.
     */
    private val fragment = PlayBackFragment().apply { logStatus = Logger.getLogger("test") }

    private fun novaFile(name: String) = CamFileALLFileBean().apply {
        file = DashCamFileBean().apply {
            setName(name); setFTIME("2024/03/15 10:20:30"); setDuration("60"); setFTYPE("Normal")
            setFPATH("A:\\$name"); setFUrlStr("http://camera/$name")
        }
    }

    private fun shown() = DataStoreConstants.filteredNodeList.map { it.name }

    @Test
    fun novaCamerasAreFrontRearCabinInThatOrder() {
        // D_F.mp4 carries the front tag but is left out of camera 0's list, so a lower-case .mp4
        // name does not count as a front clip.
        val files = listOf("A_F.MP4", "B_R.MP4", "C_C.MP4", "D_F.mp4").map { novaFile(it) }
        fragment.filterNodeListAccordingToSelectedCamera(files, 0)
        assertEquals(listOf("A_F.MP4"), shown())
        val node = DataStoreConstants.filteredNodeList[0]
        // 37230 comes from the FTIME 10:20:30: 10·3600 + 20·60 + 30.
        assertEquals(37230, node.startTime)
        assertEquals("http://camera/A_F.MP4", node.fileDownloadUrl)
        fragment.filterNodeListAccordingToSelectedCamera(files, 1)
        assertEquals(listOf("B_R.MP4"), shown())
        fragment.filterNodeListAccordingToSelectedCamera(files, 2)
        assertEquals(listOf("C_C.MP4"), shown())
    }

    @Test
    fun f12f32CamerasAreFrontCabinAndRearAtThree() {
        // D_R.JPG carries the rear tag but is a photo, and it stays out of camera 3's list.
        val files = listOf("A_F.MP4", "B_C.MP4", "C_R.MP4", "D_R.JPG").map { FileNode(name = it) }
        fragment.f12F32ListAccordingToSelectedCamera(files, 1)
        assertEquals(listOf("B_C.MP4"), shown())
        fragment.f12F32ListAccordingToSelectedCamera(files, 3)
        assertEquals(listOf("C_R.MP4"), shown())
    }
}
