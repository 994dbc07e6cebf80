/*
 * A coordinate pair written under uppercase JSON keys, carried as strings rather than numbers.
 */
package com.garletro.cpdashcam.data.gps_data.send_to_server_gps_details

import com.google.gson.annotations.SerializedName

data class Coordinates(
    @SerializedName("LATITUDE")
    val latitude: String,
    @SerializedName("LONGITUDE")
    val longitude: String
)
