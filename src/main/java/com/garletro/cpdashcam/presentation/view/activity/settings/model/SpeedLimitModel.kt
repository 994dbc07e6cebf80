/*
 * Holds one speed limit choice: its shown text, which may be "Off", and an id.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings.model

data class SpeedLimitModel(
    var data: String,
    var id: Int
)
