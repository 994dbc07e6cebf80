/*
 * Extends the live route on the Google map with each new coordinate. The point is added to the
 * shared GlobalConstants.liveLatLongList, the current-position marker is replaced, and the camera
 * moves to the point facing the bearing from the previous point. A car icon marks the first point,
 * and a blue polyline is drawn through the whole list. The list is global, so it carries over
 * between calls and sets both the bearing and the route.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.graphics.Color
import android.location.Location
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap

internal fun LiveFragment.addPolyLineBlock(latLongs: LatLng) {
    GlobalConstants.liveLatLongList.add(latLongs)
    val options = PolylineOptions()
    options.width(15f)
    options.color(Color.BLUE)
    options.zIndex(1000f)
    options.startCap(RoundCap())
    options.endCap(RoundCap())
    options.jointType(JointType.ROUND)

    val currentMarkerOptions=MarkerOptions().position(latLongs)
    val liveLocation = Location("")
    liveLocation.latitude=latLongs.latitude
    liveLocation.longitude=latLongs.longitude
    // The previous point is the second-to-last entry. On the first call getOrNull(-1) gives null,
    // so the new point is used and the bearing is 0.
    val previousLatLng = GlobalConstants.liveLatLongList.getOrNull(GlobalConstants.liveLatLongList.size - 2) ?: latLongs
    val previousLocation = Location("")
    previousLocation.latitude=previousLatLng.latitude
    previousLocation.longitude=previousLatLng.longitude
    currentMarker?.remove()
    currentMarker=googleMap?.addMarker(currentMarkerOptions)
    val update = CameraUpdateFactory.newCameraPosition(CameraPosition.Builder()
        .target(latLongs)
        .bearing(previousLocation.bearingTo(liveLocation))
        .zoom(GlobalConstants.APP_MAP_ZOOM).build())
    googleMap?.animateCamera(
        update
    )
    googleMap?.addMarker(MarkerOptions().position(GlobalConstants.liveLatLongList[0]).icon(
        Utility.bitmapFromVector(requireContext(),R.mipmap.location_car_icon)))


    val polyline = googleMap?.addPolyline(options)
    polyline?.points = GlobalConstants.liveLatLongList

}
