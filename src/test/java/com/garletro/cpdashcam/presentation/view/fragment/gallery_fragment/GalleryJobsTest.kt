/*
 * Drives the Gallery tab end to end for each camera family (dvr, f12f32, x21) through PhoneRun
 * taps. Each test checks the screen and also what Hosts recorded: the requests sent and the files
 * left on the card. The helpers at the bottom model a user's steps, and each tap lays out and
 * settles the screen so grid rows exist before they are searched. Most tests open the tab with
 * gallery(camera), then call tickFirst and confirm to download or delete. Because Hosts' file
 * lists can be changed, a test can remove a file after the listing to reach the failure paths.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.app.Activity
import android.app.Application
import android.app.ProgressDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.toast
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.view.activity.PlaybackX21PlayerActivity
import com.garletro.cpdashcam.presentation.view.activity.display_photo.DisplayPhotoActivity
import com.garletro.cpdashcam.presentation.view.activity.video_player.VideoPlayerActivity
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.laidOut
import com.squareup.picasso.Picasso
import hosts.Dvr
import hosts.Hosts
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tortenia.com.GPCamLib.CamWrapper
import java.io.File
import java.time.LocalDateTime
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The Gallery tab's jobs, from the start on each camera's Wi-Fi, against the camera stand-ins. */
@RunWith(RobolectricTestRunner::class)
class GalleryJobsTest {

    @Test
    fun dvrCardPicturesListInDayRowsWithTheirTiles() {
        val dashboard = PhoneRun.start("42", "dvr")
        // Picasso outlives each test's app here (one JVM for all): drop what an earlier test showed,
        // as a freshly started app has nothing cached.
        Hosts.dvr.files.forEach { Picasso.get().invalidate("http://192.72.1.1" + it.name) }
        tap(dashboard.findViewById(R.id.galleryFragment))

        // The grid opens on pictures, so both the count label and the number of tiles must equal
        // the Picture entries on the card.
        val pictures = Hosts.dvr.files.filter { it.type == "Picture" }
        assertEquals("2 Images", text(R.id.tvFileCount))
        assertEquals(pictures.size, tiles().size)
        // Each tile's picture is fetched from the camera by its card path.
        pictures.forEach { p -> assertTrue(p.name + Hosts.requests, Hosts.requests.any { it == "192.72.1.1 GET ${p.name}" }) }
    }

    @Test
    fun f12f32CardListsPicturesThenVideos() {
        gallery("f12f32")
        assertEquals("2 Images", text(R.id.tvFileCount))
        assertEquals(2, tiles().size)

        // The three f12f32 requests are checked against the whole run, not just after this tap, so
        // their order is not asserted.
        tap(category("Videos"))

        assertEquals("4 Videos", text(R.id.tvFileCount))
        assertEquals(4, tiles().size)
        assertTrue(Hosts.requests.containsAll(listOf("192.168.1.250 GET /?custom=1&cmd=3024",
            "192.168.1.250 GET /?custom=1&cmd=3001&par=2", "192.168.1.250 GET /?custom=1&cmd=3051&type=")))
    }

    @Test
    fun tappingADvrPictureShowsItFromTheCamera() {
        gallery("dvr")
        // Applies to the tile tap below: the activity it opens must be declared in the manifest.
        onlyDeclaredScreens()

        val viewer = tap(tiles().first())

        assertTrue(PhoneRun.describe(viewer), viewer is DisplayPhotoActivity)
        // photoViewPath is the path the app handed to the viewer, and its last segment must appear
        // in the viewer's description.
        val shown = DataStoreConstants.photoViewPath.substringAfterLast('/')
        assertTrue(PhoneRun.describe(viewer).contains(shown))
        assertTrue(viewer.findViewById<ImageView>(R.id.photoViwer).drawable != null)
    }

    @Test
    fun tappingAnF12f32VideoPlaysItFromTheCamera() {
        gallery("f12f32")
        tap(category("Videos"))
        onlyDeclaredScreens()

        val player = tap(tiles().first())

        assertTrue(PhoneRun.describe(player), player is VideoPlayerActivity)
        // The tile tap stores videoPlayPath, which must point into the camera's Movie folder over
        // HTTP.
        assertTrue(DataStoreConstants.videoPlayPath, DataStoreConstants.videoPlayPath.startsWith("http://192.168.1.250/Movie/"))
    }

    @Test
    fun dvrDownloadSavesThePictureWhichTheLocalTabShows() {
        gallery("dvr")
        // tickFirst returns the path the app keeps, and only its last segment names the saved
        // file.
        val picture = tickFirst()

        tap(view(R.id.btnDownload))
        confirm()

        val saved = File(DataStoreConstants.getLocalPictureDir(), picture.substringAfterLast('/'))
        // A non-empty file shows that bytes arrived, not just that a file was created.
        assertTrue(saved.path, saved.length() > 0)
        tap(view(R.id.switchLocal))
        // The local tab must list exactly one row, the picture just saved.
        assertEquals(1, (view(R.id.rcvLocalData) as ViewGroup).childCount)
    }

    @Test
    fun dvrDeleteRemovesTheTickedPictureFromTheCard() {
        gallery("dvr")
        val name = tickFirst()
        // The delete button must be showing once a box is ticked.
        assertEquals(View.VISIBLE, view(R.id.btnDelete).visibility)

        tap(view(R.id.btnDelete))
        confirm()

        // The card's list no longer holds the name, and the label drops from 2 Images to 1.
        assertTrue(Hosts.dvr.files.none { it.name == name })
        assertEquals("1 Images", text(R.id.tvFileCount))
    }

    @Test
    fun deletingAPictureTheCardNoLongerHoldsShowsAFailure() {
        val screen = gallery("dvr")
        val gone = tickFirst()
        Hosts.dvr.files.removeAll { it.name == gone } // the camera dropped it after the listing
        tap(view(R.id.btnDelete))
        confirm()
        // The delete fails on the camera, and the toast shown is the app's generic failure string.
        assertEquals(screen.getString(R.string.something_went_wrong), toast())
    }

    @Test
    fun downloadingAPictureTheCardNoLongerHoldsEndsWithAFailure() {
        val screen = gallery("dvr")
        val gone = tickFirst()
        Hosts.dvr.files.removeAll { it.name == gone }
        tap(view(R.id.btnDownload))
        confirm()
        assertEquals(screen.getString(R.string.file_downloaded_failed), toast())
        // After the failed download, no progress dialog may be left showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing })
    }

    @Test
    fun x21CardListsThePicturesTheCameraTook() {
        val name = x21Gallery()

        // x21FileListJsonArray is the raw listing the fragment received, and it must name the
        // picture x21Gallery captured.
        val listed = laidOut().supportFragment().x21FileListJsonArray.toString()
        assertTrue(listed, listed.contains(name))
        // No fixed count here: the label must match however many tiles are laid out.
        assertEquals("${tiles().size} Images", text(R.id.tvFileCount))
    }

    @Test
    fun x21PictureDownloadFromTheFirstViewSavesItAsAPicture() {
        x21Gallery()
        val name = tickFirst()

        tap(view(R.id.btnDownload))
        confirm()

        // The saved file keeps the card name unchanged in the picture folder.
        assertTrue(name, File(DataStoreConstants.getLocalPictureDir(), name).exists())
    }

    @Test
    fun tappingAnX21VideoPlaysItFromTheCamera() {
        x21Gallery()
        tap(category("Videos"))
        // the first tile is the newest loop clip the camera listed
        val listed = laidOut().supportFragment().x21FileListJsonArray!!
        // The last Normal entry in the listing is expected as the first tile, so the grid reverses
        // the listing's order.
        val newest = (0 until listed.length()).map { listed.getJSONObject(it) }.last { it.getString("type") == "Normal" }.getString("name")

        val player = tap(tiles().first())

        assertTrue(PhoneRun.describe(player), player is PlaybackX21PlayerActivity)
        assertEquals(newest, player.findViewById<TextView>(R.id.titleNameVideoPlayer).text.toString())
        val camera = CamWrapper.getInstance()
        var waited = 0
        // The camera learns the playback file asynchronously, so this polls up to 50 times at 100
        // ms (about 5 s) before the final assert.
        while (camera.playbackFileName() == null && waited++ < 50) Thread.sleep(100)
        assertEquals(newest, camera.playbackFileName())
    }

    @Test
    fun leavingTheF12f32GalleryPutsTheCameraBackToRecording() {
        val dashboard = gallery("f12f32")
        // Opening the gallery has put the f12f32 into mode 3.
        assertEquals(3, Hosts.f12f32.mode)

        tap(dashboard.findViewById(R.id.moreFragment))

        // indexOfLast finds the final cmd=3001&par=1 request, sent on leaving the tab. The
        // cmd=2001&par=1 request must come after it, and the camera must end in mode 1.
        val leave = Hosts.requests.indexOfLast { it == "192.168.1.250 GET /?custom=1&cmd=3001&par=1" }
        assertTrue(Hosts.requests.drop(leave).contains("192.168.1.250 GET /?custom=1&cmd=2001&par=1"))
        assertEquals(1, Hosts.f12f32.mode)
    }

    // ---- rules the jobs rest on ----

    @Test
    fun dvrListingIsAskedForPageByPageUntilAnEmptyPage() {
        val dashboard = PhoneRun.start("42", "dvr")
        val at = LocalDateTime.now().withNano(0)
        // Eighteen extra pictures, one minute apart going back from now, join the card's two for
        // 20 in all.
        repeat(18) { i -> Hosts.dvr.files += Dvr.File("/SD/Picture/F/IM$i.JPG", "Picture", at.minusMinutes(i + 1L), 0, ByteArray(1)) }
        tap(dashboard.findViewById(R.id.galleryFragment))

        assertEquals("20 Images", text(R.id.tvFileCount))
        // Each dir request carries a from= offset. Pages step by 16, so 20 files take offsets 0
        // and 16, and the empty page at 32 ends the listing.
        val pages = Hosts.requests.filter { "action=dir" in it }.map { it.substringAfter("from=") }
        assertEquals(listOf("0", "16", "32"), pages)
    }

    @Test
    fun eachF12f32CategoryDownloadsIntoItsOwnFolder() {
        gallery("f12f32")
        // Each category is paired with the local folder its downloads must land in.
        val folders = mapOf("Videos" to DataStoreConstants.getLocalVideoDir(), "Events" to DataStoreConstants.getLocalEventsDir(),
            "Parking" to DataStoreConstants.getLocalParkingDir())
        for ((category, folder) in folders) {
            tap(category(category))
            // The value kept for an f12f32 tile ends with the card file's path, so the file is
            // found by that suffix below.
            val url = tickFirst()

            tap(view(R.id.btnDownload))
            confirm()

            val file = Hosts.f12f32.files.first { url.endsWith(it.path) }
            // The saved file must hold the card file's bytes exactly, and the category name serves
            // as the failure message.
            assertEquals(category, String(file.bytes), File(folder, file.name).readText())
        }
    }

    // ---- the user's steps ----

    /** The X21 gallery, after the camera took a picture; returns that picture's name. */
    private fun x21Gallery(): String {
        val dashboard = PhoneRun.start("42", "x21")
        // The user waits for the device list to show the camera online (its link comes up on a timer).
        var waited = 0
        // The row reads Online only once the camera link is up, so this polls settle() up to 50
        // times at 100 ms.
        while ("Online" !in PhoneRun.describe(PhoneRun.settle()) && waited++ < 50) Thread.sleep(100)
        val taken = LinkedBlockingQueue<String>()
        // The capture reply arrives as JSON on another thread, and its message field holds the
        // picture name. It is handed over through a blocking queue so that poll can wait for it.
        CamWrapper.getInstance().SMCamSendCapturePicture { taken += JSONObject(it).getString("message") }
        // The !! fails the test if no reply comes within 5 seconds.
        val name = taken.poll(5, TimeUnit.SECONDS)!!
        tap(dashboard.findViewById(R.id.galleryFragment))
        return name
    }

    /** As on a phone, starting a screen the manifest does not declare fails. */
    private fun onlyDeclaredScreens() = shadowOf(ApplicationProvider.getApplicationContext<Application>()).checkActivities(true)

    /** Starts the app for a user with [camera] mapped and on its Wi-Fi, and opens the Gallery tab. */
    private fun gallery(camera: String): Activity {
        val dashboard = PhoneRun.start("42", camera)
        return tap(dashboard.findViewById(R.id.galleryFragment))
    }

    /** A tap, then the screen is laid out as a phone's window would be. */
    private fun tap(view: View): Activity {
        PhoneRun.tap(view)
        // The first laidOut makes the newly shown rows exist so they start loading. settle runs
        // those loads, and the second laidOut measures what they changed.
        laidOut()
        PhoneRun.settle() // what the laid-out rows load
        return laidOut()
    }

    private fun view(id: Int): View = laidOut().findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /** The tiles of the card's grid, in order. */
    private fun tiles(): List<View> = found(view(R.id.rcvGalleryData)) { it.id == R.id.galleryImage }

    private fun category(name: String): View =
        found(view(R.id.rcvSdCardDataCategory)) { it is TextView && it.text == name }.single().parent as View

    /** Edit icon, then the first tile's box ticked; returns the name the app keeps for it. */
    private fun tickFirst(): String {
        // Edit mode shows the checkboxes, and the first visible box in tree order belongs to the
        // first tile.
        tap(view(R.id.editIcon))
        val box = found(view(R.id.rcvGalleryData)) { it is CheckBox }.first() as CheckBox
        tap(box)
        // downFileNameArrayList must then hold exactly one entry, the ticked file.
        return laidOut().supportFragment().downFileNameArrayList.single()
    }

    /** "Yes" on the confirmation dialog. */
    private fun confirm() {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button starts the job, and settle plus laidOut let it finish and redraw
        // before the caller asserts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        PhoneRun.settle()
        laidOut()
    }

    private fun Activity.supportFragment(): GalleryFragmentNew =
        (this as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<GalleryFragmentNew>().single()

    private fun found(root: View, match: (View) -> Boolean): List<View> {
        val all = mutableListOf<View>()
        fun walk(v: View) {
            // A view that is not VISIBLE is skipped with its whole subtree, and matches are
            // collected depth-first, parent before children.
            if (v.visibility != View.VISIBLE) return
            if (match(v)) all += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return all
    }
}
