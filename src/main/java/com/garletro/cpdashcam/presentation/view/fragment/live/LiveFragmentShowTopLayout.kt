/*
 * Private extension that makes the live screen's top layout visible.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View

private fun LiveFragment.showTopLayout() {
    fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
}
