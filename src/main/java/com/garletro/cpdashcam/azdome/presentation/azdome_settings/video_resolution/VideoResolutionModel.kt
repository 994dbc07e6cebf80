/*
 * One resolution option; its index drives selection matching and click callbacks.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings.video_resolution

data class VideoResolutionModel(
    val index: String,
    val name: String,
    val size: String,
    val type: String
)
