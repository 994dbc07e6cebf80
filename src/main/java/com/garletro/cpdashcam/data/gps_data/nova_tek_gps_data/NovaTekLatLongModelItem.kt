/*
 * One GPS point read from JSON, each field bound to its lowercase key; altitude and speed are
 * whole numbers, latitude and longitude are doubles.
 */
package com.garletro.cpdashcam.data.gps_data.nova_tek_gps_data

import com.google.gson.annotations.SerializedName

data class NovaTekLatLongModelItem(
    @SerializedName("altitude")
    val altitude: Int,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("speed")
    val speed: Int
)
