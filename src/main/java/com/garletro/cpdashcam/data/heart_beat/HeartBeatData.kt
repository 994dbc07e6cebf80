/*
 * A heartbeat payload under the REC and SDSTATUS keys, defaulting to 0 and 1.
 */
package com.garletro.cpdashcam.data.heart_beat

import com.google.gson.annotations.SerializedName

data class HeartBeatData(
    @SerializedName("REC")
    val rec: Int = 0,
    @SerializedName("SDSTATUS")
    val sdCard: Int = 1
)
