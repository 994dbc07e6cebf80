package com.garletro.cpdashcam.presentation.view.fragment.live

import android.graphics.Point
import android.location.Location

import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

internal fun LiveFragment.applyLocationUpdate(
    newLocation: Location,
) {
    // The first fix has no previous point for a heading, so it only centres the map at zoom 15.
    if (lastLocation == null) {
        lastLocation = newLocation
        // Zooming to the current location of the user in Maps
        val cameraPosition = CameraPosition.builder()
            .zoom(15.0f)
            .target(LatLng(lastLocation!!.latitude,lastLocation!!.longitude))
            .build()
        val cameraUpdateCamera: CameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        googleMap?.animateCamera(cameraUpdateCamera)
        return
    }

    val startLocation = LatLng(lastLocation!!.latitude,lastLocation!!.longitude)
    val endLocation = LatLng(newLocation.latitude,newLocation.longitude)
    // Distance in metres.
    val distance = SphericalUtil.computeDistanceBetween(startLocation, endLocation)
    // Don't update Map if the distance is less than 5 Meter : Start
    if (distance < 5.0) return
    // Don't update Map if the distance is less than 5 Meter : End

    val heading = SphericalUtil.computeHeading(startLocation, endLocation)
    val mapView: Projection = googleMap!!.getProjection()

    val visibleBounds = mapView.visibleRegion.nearRight
    // nearRight is the bottom-right corner, so halving its screen point gives the centre, e.g.
    // (1080, 1920) becomes (540, 960).
    val visibleBoundsScreenPoint = mapView.toScreenLocation(visibleBounds)

    val clientScreenPoint = Point(
        visibleBoundsScreenPoint.x / 2, // width / 2
        visibleBoundsScreenPoint.y / 2 // hgt / 2
    )

    // Point on the vertical axis below the screen centre.
    val clientWayPoint = Point(
        clientScreenPoint.x,
        clientScreenPoint.y + 100 // Offset (pixels) from the screen centre.
    )

    // 2 points on screen converted into lat/lng.
    // Distance between this is practically equal to distance of screen point.
    val clientWorldPoint = mapView.fromScreenLocation(clientScreenPoint)
    val clientWorldWayPoint = mapView.fromScreenLocation(clientWayPoint)

    // Ground distance in metres that 100 screen pixels span at the current zoom, used to push the
    // target ahead of the user.
    val offsetDistanceInScreenPixels: Double =
        SphericalUtil.computeDistanceBetween(clientWorldPoint, clientWorldWayPoint)

    // new target location according to defined margin.
    val target = SphericalUtil.computeOffset(endLocation, offsetDistanceInScreenPixels, heading)
    // Bearing equals heading and the target lies ahead along it, so travel points up and the user
    // sits about 100 px below centre.
    val cameraPosition = CameraPosition.Builder()
        .zoom(GlobalConstants.APP_MAP_ZOOM)
        .bearing(heading.toFloat())
        .target(target)
        .build()
    logStatus.info("Map Rotation According to Take Turn User")
    val cameraUpdateCamera: CameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
    googleMap?.animateCamera(
        cameraUpdateCamera,
    )
    // Stored only after a move of at least 5 m, so shorter moves add up against the older point
    // until they pass 5 m.
    lastLocation = newLocation
}
