package com.garletro.cpdashcam.presentation.view.fragment.live

import com.ld.dashcam.library.interf.NetCallBack

/**
 * Logs the outcome with the success payload; neither success nor error changes any UI or state.
 */
class RecordingStartLogCallback(private val fragment: LiveFragment) : NetCallBack {
    override fun onResponseSuccess(recording: Any?) {
        fragment.logStatus.info("Recording Start Service invoked of nova tek $recording")
    }

    override fun onResponseError(o: Any?) {
        fragment.logStatus.info("Recording Start Service of nova tek error : $o")
    }
}
