package com.garletro.cpdashcam.presentation.view.activity.settings

import android.view.View
import android.widget.ImageView

/**
 * Click listener that hands the four image views and the activity to the activity's click handler.
 */
class SpeakerVolumeOptionClickListener(
    val imageView: ImageView,
    val imageView2: ImageView,
    val imageView3: ImageView,
    val imageView4: ImageView,
    val settingsActivity: SettingsActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        SettingsActivity.onImageOptionClick(imageView, imageView2, imageView3, imageView4, settingsActivity, view)
    }
}
