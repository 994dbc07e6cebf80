package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View

// function to show the top relative layout.
fun showTopRelativeLayout(fragment: LiveFragment) {
    // Only shows the bar. connectWithRightDevice is left unchanged.
    fragment.fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
}
