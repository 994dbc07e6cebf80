/*
 * Holds an OTA reply: a numeric code, a Data payload and an error string.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings.ota

data class AzdomeOTAResponseModelX(
    val code: Int,
    val `data`: Data,
    val error: String
)
