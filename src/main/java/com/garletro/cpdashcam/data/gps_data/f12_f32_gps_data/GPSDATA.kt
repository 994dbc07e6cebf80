/*
 * Gson model that pairs the ALLDATA entry list with the FPATH string.
 */
package com.garletro.cpdashcam.data.gps_data.f12_f32_gps_data

import com.google.gson.annotations.SerializedName

data class GPSDATA(
    @SerializedName("ALLDATA") val allData: ALLDATA,
    @SerializedName("FPATH") val fPath: String
)
