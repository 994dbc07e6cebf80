/*
 * Carries five string fields that identify a device and its build date, plus a language.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings.settings_model

data class FirmWareCheckRequest(
    val uuid: String,
    val mac: String,
    val devid: String,
    val builddatetime: String,
    val lang: String

)
