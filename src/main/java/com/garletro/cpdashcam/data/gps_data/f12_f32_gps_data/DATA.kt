/*
 * One Gson-mapped entry whose uppercase JSON keys become fields; all six values, coordinates and
 * speed included, stay strings rather than numbers.
 */
package com.garletro.cpdashcam.data.gps_data.f12_f32_gps_data

import com.google.gson.annotations.SerializedName

data class DATA(
    @SerializedName("EWIND") val eWind: String,
    @SerializedName("INDEX") val index: String,
    @SerializedName("LATITUDE") val latitude: String,
    @SerializedName("LONGITUDE") val longitude: String,
    @SerializedName("NSIND") val nSind: String,
    @SerializedName("SPEED") val speed: String
)
