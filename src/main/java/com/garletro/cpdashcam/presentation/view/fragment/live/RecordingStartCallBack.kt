/*
 * Logs the result of a start-recording request: status 0 in the reply is logged as started, any
 * other status logs nothing, and a request error logs that recording did not start.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.interf.NetCallBack

class RecordingStartCallBack(private val liveFragment: LiveFragment) : NetCallBack {
    override fun onResponseSuccess(recordingStatus: Any?) {
        val recordingBeanResponse: CamListCmdBean = recordingStatus as CamListCmdBean
        if (recordingBeanResponse.status == 0) {
            liveFragment.logStatus.info("Recording Started.")
        }
    }

    override fun onResponseError(recordingStatus: Any?) {
        liveFragment.logStatus.info("Recording not started.")
    }
}
