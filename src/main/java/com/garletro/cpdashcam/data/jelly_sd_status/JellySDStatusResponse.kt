/*
 * Holds the single integer online flag read from an SD status reply.
 */
package com.garletro.cpdashcam.data.jelly_sd_status

import com.google.gson.annotations.SerializedName

data class JellySDStatusResponse (
    @SerializedName("online")
    val online: Int
)
