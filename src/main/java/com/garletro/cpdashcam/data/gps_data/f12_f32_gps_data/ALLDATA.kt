/*
 * Gson wrapper that maps the JSON key DATA to a list of entries.
 */
package com.garletro.cpdashcam.data.gps_data.f12_f32_gps_data

import com.google.gson.annotations.SerializedName

data class ALLDATA(
    @SerializedName("DATA") val data: List<DATA>
)
