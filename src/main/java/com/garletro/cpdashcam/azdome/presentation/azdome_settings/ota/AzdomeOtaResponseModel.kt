package com.garletro.cpdashcam.azdome.presentation.azdome_settings.ota

import com.google.gson.annotations.SerializedName

//ota check for azdome
data class AzdomeOtaResponseModel(
    @SerializedName("BuildDateTime") val buildDateTime: String,
    val Critical: String,
    @SerializedName("FileName") val fileName: String,
    val FileSize: Int,
    val Lang: String,
    val RelNotes: String,
    val UnAttended: String
)
