package com.garletro.cpdashcam.presentation.view.fragment

import android.view.View
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.find
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.live
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.playback
import com.garletro.cpdashcam.presentation.view.fragment.CameraScreens.shown
import com.garletro.cpdashcam.toast
import com.garletro.cpdashcam.CameraRun.until
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import hosts.Hosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The GPS track of the chosen clip on the Playback tab's map (DVR and F12/F32): fetched from the camera, drawn as a route. */
@RunWith(RobolectricTestRunner::class)
class GpsTrackTest {
    /** The stand-ins' fixes for every clip: (lat 12.97, lon 77.59) on, in steps of 0.001. */
    private val track = (0 until 3).map { LatLng(12.97 + it * 0.001, 77.59 + it * 0.001) }

    /** What the Playback screen's map keeps: [name] = "polylines" or "markers". */
    @Suppress("UNCHECKED_CAST")
    private fun <T> onMap(name: String): List<T> {
        val map = PlayBackFragment::class.java.getDeclaredField("googleMap").apply { isAccessible = true }.get(shown<PlayBackFragment>())
        return GoogleMap::class.java.getDeclaredField(name).apply { isAccessible = true }.get(map) as List<T>
    }

    /** The map button tapped once a clip is chosen on the ruler: the route drawn, start and end pinned. */
    private fun tapMapAndSeeTheTrack(request: String) {
        until { shown<PlayBackFragment>().selectedFileNameByTimeScaler.isNotEmpty() }
        PhoneRun.tap(find<View>(R.id.mapViewListener)!!)
        until { onMap<Polyline>("polylines").isNotEmpty() }
        assertTrue("${toast()} ${Hosts.requests}", request in Hosts.requests)
        val route = onMap<Polyline>("polylines").single().points
        assertEquals(track.size, route.size)
        track.zip(route).forEach { (want, got) -> assertEquals(want.latitude, got.latitude, 1e-9); assertEquals(want.longitude, got.longitude, 1e-9) }
        assertEquals(listOf("start" to route.first(), "end" to route.last()), onMap<Marker>("markers").map { it.title to it.position })
    }

    @Test
    fun dvrTrackOfTheClipFromLive() {
        live("dvr") // the camera's row tapped first, as a user reaches Playback
        PhoneRun.tap(find<View>(R.id.playbackFragment)!!)
        tapMapAndSeeTheTrack("192.72.1.1 GET /mnt/mmc/GPSData000000.txt")
    }

    @Test
    fun f12f32TrackOfTheClip() {
        playback("f12f32")
        tapMapAndSeeTheTrack("192.168.1.250 GET /?custom=1&cmd=3053&str=${shown<PlayBackFragment>().currentFileNode!!.name}")
    }
}
