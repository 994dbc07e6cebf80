/*
 * Private extension that shows the top layout, marks the fragment as connected to the right device
 * and logs that flag.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View

private fun LiveFragment.markX21Connected() {
    logStatus.info("X21 Status is : Connected 1813")
    fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
    connectWithRightDevice = true
    logStatus.info("connectWithRightDevice Status for X21 ${connectWithRightDevice}")

}
