/*
 * Top-level Gson model whose GPSDATA key holds the whole GPS payload.
 */
package com.garletro.cpdashcam.data.gps_data.f12_f32_gps_data

import com.google.gson.annotations.SerializedName

data class F12F32GPSResponseModel(
    @SerializedName("GPSDATA") val gpsData: GPSDATA
)
