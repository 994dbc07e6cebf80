/*
 * Gson reads the JSON key "pgm" into the single Int field, which is left at 0 when the key is
 * absent.
 */
package com.garletro.cpdashcam.data.azdome_parking_model

import com.google.gson.annotations.SerializedName

data class JellyParkingModeResponse(
    @SerializedName("pgm")
    val pgm: Int,)
