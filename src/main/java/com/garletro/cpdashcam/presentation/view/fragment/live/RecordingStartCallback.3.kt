package com.garletro.cpdashcam.presentation.view.fragment.live

import com.ld.dashcam.library.interf.NetCallBack

/**
 * Only logs the outcome; neither success nor error changes any UI or state.
 */
class RecordingStartCallback(private val fragment: LiveFragment) : NetCallBack {
    override fun onResponseSuccess(recording: Any?) {
        fragment.logStatus.info("Recording Start Service invoked of nova tek")
    }


    override fun onResponseError(o: Any?) {
        fragment.logStatus.info("Recording Start Service of nova tek error : $o")
    }
}
