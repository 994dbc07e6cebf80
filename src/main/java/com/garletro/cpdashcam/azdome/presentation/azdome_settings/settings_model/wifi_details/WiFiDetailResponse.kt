/*
 * Gson reads the JSON object under the key LIST into a single LIST value.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings.settings_model.wifi_details

import com.google.gson.annotations.SerializedName

data class WiFiDetailResponse(
    @SerializedName("LIST") val lIST: LIST
)
