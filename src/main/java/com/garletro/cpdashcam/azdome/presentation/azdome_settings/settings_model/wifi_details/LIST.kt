/*
 * Gson maps the uppercase JSON keys PASSPHRASE and SSID onto these two string fields.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings.settings_model.wifi_details

import com.google.gson.annotations.SerializedName

data class LIST(
    @SerializedName("PASSPHRASE") val pASSPHRASE: String,
    @SerializedName("SSID") val sSID: String
)
