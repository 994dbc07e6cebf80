/*
 * Writes the given video quality string directly into the resolution text view.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

internal suspend fun F12F32SettingsActivity.showVideoResolution(videoQuality: String) {
    f12F32SettingsActivityBinding.tvVideoResolution.text = videoQuality
}
