/*
 * Animates a map marker along a straight line between two coordinates, turning it toward the
 * direction of travel and recentering the camera on every frame. animateMarker builds and starts a
 * ValueAnimator whose update listener moves the marker and camera, and getRotation turns the
 * latitude and longitude change into a heading in degrees. When loop is set, an end listener runs
 * the callback, so the caller can chain the next move.
 */
package com.garletro.cpdashcam.data.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.garletro.cpdashcam.common.callback.VoidCallback
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlin.math.atan

/**
 * Moves a marker from oldLatLng to newLatLng over one second, with the camera following. The
 * animator is returned, so the caller can pass it back to end it before the next move.
 */
object MapUtils {
    @JvmStatic
    fun animateMarker(
        oldLatLng: LatLng, newLatLng: LatLng, marker: Marker,
        animator: ValueAnimator?, map: GoogleMap, degree: Double, loop: Boolean,
        callback: VoidCallback?
    ): ValueAnimator {
        // end() jumps the earlier animation to its final frame, so the marker reaches the previous
        // target before this move starts.
        if (animator != null) {
            animator.end()
        }
        val va = ValueAnimator.ofFloat(.0f, 1.0f)
        va.setDuration(1000)
        val linearInterpolator = LinearInterpolator()
        va.setInterpolator(linearInterpolator)
        va.addUpdateListener { valueAnimator ->
            val v = valueAnimator.animatedFraction

            // Interpolate linearly from the old position to the new one
            val lng = v * newLatLng.longitude + (1 - v) * oldLatLng.longitude
            val lat: Double = v * newLatLng.latitude + (1 - v) * oldLatLng.latitude
            val newPos = LatLng(lat, lng)
            marker.setPosition(newPos)
            val rotation = getRotation(oldLatLng, newLatLng)
            // For two equal points getRotation computes atan(0/0), which is NaN, so the marker
            // keeps its current rotation.
            if (!rotation.isNaN()) marker.setRotation(rotation)
            marker.setAnchor(0.5.toFloat(), 0.5.toFloat())
            marker.setFlat(true)

            // A nonzero degree also sets the camera bearing; with 0.0 the builder gets no bearing.
            if (degree == 0.0) {
                map.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder()
                            .target(newPos)
                            .zoom(GlobalConstants.APP_MAP_ZOOM)
                            .build()
                    )
                )
            } else {
                map.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder()
                            .target(newPos)
                            .bearing(degree.toFloat())
                            .zoom(GlobalConstants.APP_MAP_ZOOM)
                            .build()
                    )
                )
            }
        }
        va.start()
        // The callback runs whenever this animation ends, including when a later call ends it
        // early.
        if (loop) {
            va.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (callback != null) callback.call()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        return va
    }

    /**
     * Takes atan of the longitude change over the latitude change and shifts it by quadrant,
     * giving degrees clockwise from north. For example, (0,0) to (1,1) gives 45, and (1,0) to
     * (0,1) gives 90-45+90=135.
     */
    private fun getRotation(start: LatLng, end: LatLng): Float {
        val latDifference = Math.abs(start.latitude - end.latitude)
        val lngDifference = Math.abs(start.longitude - end.longitude)
        var rotation = -1f
        if (start.latitude < end.latitude && start.longitude < end.longitude) {
            rotation = Math.toDegrees(atan(lngDifference / latDifference)).toFloat()
        } else if (start.latitude >= end.latitude && start.longitude < end.longitude) {
            // If latitude is unchanged, lngDifference/0 is infinity and atan gives 90, so the
            // result is exactly 90.
            rotation = (90 - Math.toDegrees(atan(lngDifference / latDifference)) + 90).toFloat()
        } else if (start.latitude >= end.latitude && start.longitude >= end.longitude) {
            rotation = (Math.toDegrees(atan(lngDifference / latDifference))+180).toFloat()
        } else if (start.latitude < end.latitude && start.longitude >= end.longitude) {
            // A move due north has lngDifference 0, so the result is 360 rather than 0.
            rotation = (90 - Math.toDegrees(atan(lngDifference / latDifference)) + 270).toFloat()
        }
        return rotation
    }
}
