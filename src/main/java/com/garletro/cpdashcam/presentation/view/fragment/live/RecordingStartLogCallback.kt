package com.garletro.cpdashcam.presentation.view.fragment.live

import com.ld.dashcam.library.interf.NetCallBack

/**
 * Same as RecordingStartCallback, but the success payload is included in the log line.
 */
class RecordingStartLogCallback(private val fragment: LiveFragment) : NetCallBack {
    override fun onResponseSuccess(recording: Any?) {
        fragment.logStatus.info("Recording Start Service invoked of nova tek $recording")
    }

    override fun onResponseError(o: Any?) {
        fragment.logStatus.info("Recording Start Service of nova tek error : $o")
    }
}
