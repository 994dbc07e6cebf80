/*
 * Callback that reports a time string and list position for a clicked event or trip item.
 */
package com.garletro.cpdashcam.common.callback

interface EventsTripsClickListener {

    fun onEventTripsItemClick(time: String, itemPosition: Int)
}
