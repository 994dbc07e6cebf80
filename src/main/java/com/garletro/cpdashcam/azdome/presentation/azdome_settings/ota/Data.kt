/*
 * Carries an OTA build's details: build time, size, language, notes, url, expiry, and critical and
 * unattended flags.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings.ota

data class Data(
    val build_date_time: String,
    val critical: Boolean,
    val expires: Int,
    val filesize: Int,
    val language: String,
    val release_notes: String,
    val un_attended: Boolean,
    val url: String
)
