/*
 * Pairs a list of integer command values with a list of string statuses.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings.settings_model

data class AzdomeSettingModel(
    val cmd: List<Int>,
    val status: List<String>,
)
