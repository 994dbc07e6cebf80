package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View

// marks the X21 as the right device and shows the top bar
fun handleX21Connected(fragment: LiveFragment) {
    fragment.logStatus.info("X21 Status is : Connected 1813")
    fragment.fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
    // Set without any MAC check, unlike the path in MacAddressCallBack.
    fragment.connectWithRightDevice = true
    fragment.logStatus.info("connectWithRightDevice Status for X21 ${fragment.connectWithRightDevice}")
}
