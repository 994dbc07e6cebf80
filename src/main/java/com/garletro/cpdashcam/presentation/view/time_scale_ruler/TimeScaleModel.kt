/*
 * One ruler slot: label text, index, event type, file name.
 */
package com.garletro.cpdashcam.presentation.view.time_scale_ruler

data class TimeScaleModel(
    var time: String,
    var indexPosition: Int,
    var eventTYpe: String, //Normal, Event, Lapse, Parking
    var filename: String
) {
}
