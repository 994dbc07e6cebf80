package com.garletro.cpdashcam.azdome.presentation.azdome_settings.ota

//ota check for azdome
data class AzdomeOtaResponseModel(
    val BuildDateTime: String,
    val Critical: String,
    val FileName: String,
    val FileSize: Int,
    val Lang: String,
    val RelNotes: String,
    val UnAttended: String
)
