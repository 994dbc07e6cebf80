/*
 * Logs whether a start-recording command succeeded, stopping the progress indicator on both
 * success and error.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.utils.Progress
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.interf.NetCallBack

class RecordingStartCallback internal constructor(private val fragment: PlayBackFragment) :
    NetCallBack {
    override fun onResponseSuccess(recordingStatus: Any?) {
        Progress.stop()
        // Only status 0 is logged as started; any other status logs nothing.
        if ((recordingStatus as CamListCmdBean).status == 0) {
            fragment.logStatus.info("Recording Started.")
        }
    }

    override fun onResponseError(recordingStatus: Any?) {
        Progress.stop()
        fragment.logStatus.info("Recording did not start.")
    }
}
