/*
 * Holds the same device and build strings as FirmWareCheckRequest, with FileName in place of lang.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings.settings_model

data class FirmwareDownloadRequest(
    val uuid: String,
    val mac: String,
    val devid: String,
    val builddatetime: String,
    val FileName: String

)
